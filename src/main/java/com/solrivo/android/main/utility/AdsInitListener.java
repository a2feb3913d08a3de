/*
 * Implements InitCallback so that on onInitialized it calls l() on the object returned by
 * v2_2.d(), printing and swallowing any exception thrown.
 */
package com.solrivo.android.main.utility;

import callback.InitCallback;

import com.google.android.gms.ads.internal.client.v2_2;

final class AdsInitListener implements InitCallback {
    AdsInitListener() {

    }

    @Override
    public void onInitialized() {
        try {
            v2_2.d().l();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
