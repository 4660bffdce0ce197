/* Stand-in for the Audience Network SDK's settings (an ad service, not rebuilt): test devices change nothing here. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
