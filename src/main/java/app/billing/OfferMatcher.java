package app.billing;

import com.android.billingclient.api.f_2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class OfferMatcher implements Predicate {
    public OfferMatcher(boolean z, String str, String str2) {
        this.hasBasePlan = z;
        this.offerTag = str;
        this.basePlanId = str2;
    }

    @Override
    public final boolean test(Object obj) {
        return BillingManager.offerMatches(this.hasBasePlan, this.offerTag, this.basePlanId, (f_2.e_2) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public final boolean hasBasePlan;
    public final String offerTag;
    public final String basePlanId;
}
