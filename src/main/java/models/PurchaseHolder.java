/*
 * Copies the token, the state and the acknowledged flag out of a billing Purchase at construction,
 * so the Purchase object itself is not kept.
 */
package models;

import com.android.billingclient.api.Purchase;

/**
 * The parts of a billing purchase that the app keeps and reports.
 */
public class PurchaseHolder {
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public PurchaseHolder(Purchase purchase) {
        this.purchaseToken = purchase.getPurchaseToken();
        this.purchaseState = purchase.getPurchaseState();
        this.acknowledged = purchase.isAcknowledged();
    }
}
