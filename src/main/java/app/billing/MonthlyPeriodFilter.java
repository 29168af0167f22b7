package app.billing;

import com.android.billingclient.api.f_2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class MonthlyPeriodFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BillingManager.isMonthly((f_2.c_2) obj);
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
}
