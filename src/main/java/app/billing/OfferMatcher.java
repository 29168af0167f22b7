/*
 * Stream predicate used by BillingManager.findOffer: with hasBasePlan true it compares an offer's
 * id with offerTag, otherwise the offer's base plan id with basePlanId.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class OfferMatcher implements Predicate {
    public OfferMatcher(boolean hasBasePlan, String offerTag, String basePlanId) {
        this.hasBasePlan = hasBasePlan;
        this.offerTag = offerTag;
        this.basePlanId = basePlanId;
    }

    @Override
    public final boolean test(Object obj) {
        return BillingManager.offerMatches(this.hasBasePlan, this.offerTag, this.basePlanId, (ProductDetails.SubscriptionOfferDetails) obj);
    }

    public final boolean hasBasePlan;
    public final String offerTag;
    public final String basePlanId;
}
