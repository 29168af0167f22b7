/*
 * Stream consumer used when the monthly base plan is the fallback offer; it passes each offer to
 * the manager, which fills the manager's current product field from it.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Consumer;

public final class OfferApplier implements Consumer {
    public final BillingManager manager;

    public OfferApplier(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void accept(Object obj) {
        BillingManager.dispatchOfferDetails(this.manager, (ProductDetails.SubscriptionOfferDetails) obj);
    }
}
