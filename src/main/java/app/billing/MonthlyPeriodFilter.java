/*
 * Stream predicate for BillingManager.fillOffer that keeps only pricing phases whose billing
 * period is exactly P1M.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class MonthlyPeriodFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BillingManager.isMonthly((ProductDetails.PricingPhase) obj);
    }
}
