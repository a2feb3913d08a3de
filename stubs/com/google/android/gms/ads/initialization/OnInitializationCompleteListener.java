/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): told when start-up is done.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
