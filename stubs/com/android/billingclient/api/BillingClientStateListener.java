/*
 * Stand-in for the Google Play Billing library (not served here), under its real names with only
 * the members the app calls. It answers unpaid: the catalogue (StubCatalogue) offers products,
 * a launched purchase flow ends as cancelled, and a purchase exists only when a test records one
 * through StubBillingService.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
