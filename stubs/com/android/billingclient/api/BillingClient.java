/*
 * Stand-in for the Google Play Billing Library (com.android.billingclient:billing comes from
 * Google's Maven repository, not Maven Central), cut down to one purchase flow: the store never
 * takes a payment, so every flow ends unpaid (USER_CANCELED, nothing bought). Only a test's own
 * call to answerPaidForTest makes the flows that follow end paid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    private static boolean paidForTest;
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the store to sell the product; its answer comes on the main thread.
     */
    public void launchBillingFlow(Activity activity, String productId) {
        final boolean paid = paidForTest;
        final List<String> bought = paid ? Collections.singletonList(productId) : Collections.<String>emptyList();
        // Unlike Play Billing, no purchase screen opens; the answer is posted at once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(paid ? OK : USER_CANCELED, bought);
            }
        });
    }

    /**
     * For tests only: whether the flows that follow end paid.
     */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
