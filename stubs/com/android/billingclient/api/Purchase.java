/*
 * Stand-in for the Google Play Billing library (not served here), under its real names with only
 * the members the app calls. It answers unpaid: the catalogue (StubCatalogue) offers products,
 * a launched purchase flow ends as cancelled, and a purchase exists only when a test records one
 * through StubBillingService.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** 1 is PURCHASED: a recorded purchase is paid. */
    public int getPurchaseState() {
        // Fixed here; the library reads it from the purchase data and may answer pending.
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
