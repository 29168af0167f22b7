package app.billing;

import com.android.billingclient.api.f_2;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class OfferApplier implements Consumer {
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    public final BillingManager manager;

    public OfferApplier(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void accept(Object obj) {
        BillingManager.dispatchOfferDetails(this.manager, (f_2.e_2) obj);
    }
}
