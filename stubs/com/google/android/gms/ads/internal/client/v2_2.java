/*
 * Stand-in for an internal client class of the Google Mobile Ads SDK (not served by Maven Central),
 * under the shrunk names the app calls: d() gives its singleton, l() is the call the app makes
 * after start-up, which has nothing to do here.
 */
package com.google.android.gms.ads.internal.client;

public final class v2_2 {
    private static final v2_2 instance = new v2_2();

    public static v2_2 d() {
        return instance;
    }

    public void l() {
    }
}
