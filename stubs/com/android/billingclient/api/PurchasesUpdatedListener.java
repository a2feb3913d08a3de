/*
 * Stand-in for the Google Play Billing Library (not on Maven Central): told how a purchase flow
 * ended and which products it bought.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /**
     * Play Billing passes a BillingResult and Purchase objects here.
     */
    void onPurchasesUpdated(int responseCode, List<String> productIds);
}
