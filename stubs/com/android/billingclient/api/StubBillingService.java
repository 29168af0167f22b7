/*
 * Stand-in for the Google Play Billing library (not served here), under its real names with only
 * the members the app calls. It answers unpaid: the catalogue (StubCatalogue) offers products,
 * a launched purchase flow ends as cancelled, and a purchase exists only when a test records one
 * through StubBillingService.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in store's state. Nothing in the app calls it: only a test may record a purchase or
 * take the service down.
 */
public final class StubBillingService {
    static final List<Purchase> purchases = new ArrayList<>();
    static boolean available = true;

    private StubBillingService() {
    }

    /** Test hook: the user owns the product from now on. */
    public static void recordPurchase(String productId) {
        purchases.add(new Purchase("token-" + productId + "-" + purchases.size()));
    }

    /** Test hook: whether the billing service can be reached. */
    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Test hook: back to no purchases and a reachable service. */
    public static void reset() {
        purchases.clear();
        available = true;
    }
}
