/*
 * Stream consumer that copies the chosen monthly pricing phase's price, period, micros and
 * currency into the Product it was built with.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Consumer;

import models.Product;

public final class PricingApplier implements Consumer {
    public final Product productState;

    public PricingApplier(Product product) {
        this.productState = product;
    }

    @Override
    public final void accept(Object obj) {
        BillingManager.applyPricing(this.productState, (ProductDetails.PricingPhase) obj);
    }
}
