/*
 * Stand-in for the Google Play Billing library (not served here), under its real names with only
 * the members the app calls. It answers unpaid: the catalogue (StubCatalogue) offers products,
 * a launched purchase flow ends as cancelled, and a purchase exists only when a test records one
 * through StubBillingService.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases(), where the library's build()
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Answers on the next main-loop turn from StubBillingService.available rather than binding
        // to the Play Store service.
        mainHandler.post(() -> {
            ready = StubBillingService.available;
            if (ready) {
                listener.onBillingSetupFinished(new BillingResult(OK));
            } else {
                listener.onBillingServiceDisconnected();
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : StubCatalogue.all()) {
            if (params.productIds().contains(details.getProductId())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(), ready ? found : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(StubBillingService.purchases);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(), ready ? owned : new ArrayList<>()));
    }

    /**
     * The flow opens, and the user leaves it without paying.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED);
        }
        // No purchase screen opens: every launch on a ready client reports USER_CANCELED with a
        // null list on the next turn.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : StubBillingService.purchases) {
            if (ready && purchase.getPurchaseToken().equals(params.purchaseToken())) {
                purchase.acknowledge();
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result()));
    }

    private BillingResult result() {
        return new BillingResult(ready ? OK : SERVICE_DISCONNECTED);
    }
}
