/* Stand-in for the Audience Network SDK's ad error (an ad service, not rebuilt). */
package com.facebook.ads;

public class AdError {
}
