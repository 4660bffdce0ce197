/* Stand-in for the ad SDK's ad load error (an ad service, not rebuilt). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
