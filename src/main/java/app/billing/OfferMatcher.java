package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class OfferMatcher implements Predicate {
    public OfferMatcher(boolean z, String str, String str2) {
        this.hasBasePlan = z;
        this.offerTag = str;
        this.basePlanId = str2;
    }

    @Override
    public final boolean test(Object obj) {
        return BillingManager.offerMatches(this.hasBasePlan, this.offerTag, this.basePlanId, (ProductDetails.SubscriptionOfferDetails) obj);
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

    public final boolean hasBasePlan;
    public final String offerTag;
    public final String basePlanId;
}
