package app.billing;

import com.android.billingclient.api.f_2;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import model.Product;

public final class PricingApplier implements Consumer {
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    public final Product productState;

    public PricingApplier(Product product) {
        this.productState = product;
    }

    @Override
    public final void accept(Object obj) {
        BillingManager.applyPricing(this.productState, (f_2.c_2) obj);
    }
}
