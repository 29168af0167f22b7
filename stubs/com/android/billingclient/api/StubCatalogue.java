/*
 * Stand-in for the Google Play Billing library (not served here), under its real names with only
 * the members the app calls. It answers unpaid: the catalogue (StubCatalogue) offers products,
 * a launched purchase flow ends as cancelled, and a purchase exists only when a test records one
 * through StubBillingService.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The products that the stand-in store sells: one monthly subscription.
 */
final class StubCatalogue {

    private StubCatalogue() {
    }

    static List<ProductDetails> all() {
        List<ProductDetails> products = new ArrayList<>();
        products.add(new ProductDetails("tr.prod.sub.monthly", "Premium (monthly)",
                "No ads and customer support, billed every month.",
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                        "tr-prod-monthly", null, "tr-prod-monthly-offer-token",
                        Collections.singletonList(new ProductDetails.PricingPhase(
                                "$1.99", 1_990_000L, "USD", "P1M"))))));
        return products;
    }
}
