/*
 * Receives the PurchaseHolder for a completed purchase.
 */
package callbacks;

import models.PurchaseHolder;

public interface PurchaseListener {

    void onPurchased(PurchaseHolder purchase);
}
