package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd (play-services-ads is not on Maven Central):
 * a loaded native ad. The stand-in never loads one.
 */
public abstract class NativeAd {
    public abstract void destroy();

    /**
     * Handed each native ad that loads.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
