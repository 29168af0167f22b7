package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class MonthlyPeriodFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BillingManager.isMonthly((ProductDetails.PricingPhase) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
