package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;

import j$.util.Collection$_EL;
import j$.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.PreferenceStore;

import app.util2.AppUtils;

import callbacks.BillingListener;
import callbacks.ProductDetailsListener;
import callbacks.PurchaseListener;

import model.Product;
import model.PurchaseHolder;

import playbilling.AcknowledgeParams;
import playbilling.ClientStateListener;
import playbilling.QueryParams;

public class BillingManager {
    private final Map errorMessages = new HashMap();

    public PurchaseHolder getPurchase() {
        return purchase;
    }

    private final List subscriptionIds = new ArrayList();

    private a_2 billingClient;

    public static BillingManager getInstance() {
        return instance;
    }

    public BillingManager() {
        this.subscriptionIds.add("tr.prod.sub.monthly");

        errorMessages.put(1, "Transaction was canceled by the user.");
        errorMessages.put(2, "The service is currently unavailable.");
        errorMessages.put(-1, "The app is not connected to the Play Store service via the Google Play Billing Library.");
        errorMessages.put(12, "A network error occurred during the operation.");
        errorMessages.put(4, "The requested product is not available for purchase.");
        errorMessages.put(8, "Requested action on the item failed since it is not owned by the user.");
        errorMessages.put(7, "The purchase failed because the item is already owned.");
        errorMessages.put(-2, "The requested feature is not supported by the Play Store on the current device.");
        errorMessages.put(6, "Fatal error during the API action.");
        errorMessages.put(5, "Error resulting from incorrect usage of the API.");
        errorMessages.put(3, "A user billing error occurred during processing.");
    }

    public void connect(final Context context, final BillingListener billingListener) {
        if (isReady()) {
            billingListener.onConnected();
            return;
        }

        billingClient = a_2.e(context).b().d((billingResult, list) -> onPurchasesRestored(context, billingResult, list)).a();

        billingClient.h(new ClientStateListener() {
            @Override
            public void onSetupFinished(com.android.billingclient.api.d_2 billingResult) {
                if (billingResult.b() == 0) {
                    if (billingListener != null) {
                        billingListener.onConnected();
                    }
                } else {
                    showError(context, billingResult.b());
                }
            }

            @Override
            public void onServiceDisconnected() {
                if (billingListener != null) {
                    billingListener.onDisconnected();
                }
            }
        });
    }

    public void disconnect() {
        if (isReady()) {
            billingClient.b();
        }
    }

    public void queryActivePurchases(final Context context) {
        if (!isReady()) return;

        QueryParams params = QueryParams.newBuilder().setProductType("subs").build();

        billingClient.g(params, (billingResult, list) -> onPurchasesQueried(context, billingResult, list));
    }

    private PurchaseHolder purchase;

    public void queryProductDetails(final ProductDetailsListener productListener) {
        if (!isReady()) return;

        List productList = new ArrayList<>();

        for (String subsId : (List<String>) subscriptionIds) {
            productList.add(g_2.b_2.a().b(subsId).c("subs").a());
        }

        g_2 params = g_2.a().b(productList).a();
        billingClient.f(params, (billingResult, productDetails) -> onProductDetails(productListener, billingResult, productDetails));
    }

    public void launchPurchaseFlow(Activity activity, Product productState) {
        if (!isReady()) return;

        List productListParams = Collections.singletonList(
                c_2.b_2.a()
                        .c(productState.getDetails())
                        .b(productState.getOfferToken())
                        .a()
        );

        c_2 purchaseParams = c_2.a().b(productListParams).a();
        billingClient.d(activity, purchaseParams);
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return billingClient != null && billingClient.c();
    }

    private PurchaseListener listener;

    private Product product;

    private void onOfferDetails(f_2.e_2 offerDetails) {
        fillOffer(offerDetails, product);
    }

    private void onPurchasesQueried(Context context, com.android.billingclient.api.d_2 billingResult, List purchases) {
        if (billingResult.b() == 0) {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Purchased but not yet acknowledged: acknowledge first
                    if (purchase.c() == 1 && !purchase.f()) {
                        acknowledgePurchase(context, purchase);
                    } else {
                        this.purchase = purchase.c() == 1 ? new PurchaseHolder(purchase) : null;
                        PreferenceStore.putBoolean(context, "prime", purchase.c() == 1);
                    }
                }
            } else {
                this.purchase = null;
                PreferenceStore.putBoolean(context, "prime", Boolean.FALSE);
            }
        }
    }

    private void onPurchasesRestored(Context context, com.android.billingclient.api.d_2 billingResult, List purchases) {
        if (purchases != null && billingResult.b() == 0) {

            for (Purchase purchase : (List<Purchase>) purchases) {
                verifyPurchase(context, purchase);
            }
        } else {
            showError(context, billingResult.b());
        }
    }

    private void notifyProduct(ProductDetailsListener productListener) {
        productListener.onProductLoaded(product);
    }

    private void onProductDetails(ProductDetailsListener productListener, com.android.billingclient.api.d_2 billingResult, List productDetailsList) {
        if (productDetailsList.size() > 0) {
            for (f_2 productDetails : (List<f_2>) productDetailsList) {
                product = new Product(productDetails);

                product.setTitle(productDetails.c());
                product.setDescription(productDetails.a());

                Optional<f_2.e_2> offer = findOffer(productDetails, "tr-prod-monthly-onetime-offer", null, true);

                if (offer.isPresent()) {
                    fillOffer(offer.get(), product);
                } else {
                    findOffer(productDetails, null, "tr-prod-monthly", false).ifPresent(new OfferApplier(this));
                }
            }

            if (productListener != null && product != null) {
                runOnMainDelayed(() -> notifyProduct(productListener), 1000);
            }
        }
    }

    private static void copyPricing(Product productState, f_2.c_2 price) {
        productState.setFormattedPrice(price.b());
        productState.setPriceMicros(price.c());
        productState.setCurrencyCode(price.d());
    }

    private void showError(Context context, int responseCode) {
        String message = (String) errorMessages.get(responseCode);

        if (message != null) {
            runOnMain(() -> showMessage(context, message));
        }
    }

    private static boolean isMonthlyPlan(f_2.c_2 price) {
        return price.a().equals("P1M");
    }

    private void notifyPurchased() {
        listener.onPurchased(purchase);
    }

    private void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void runOnMainDelayed(Runnable task, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    private void verifyPurchase(Context context, Purchase purchase) {
        if (!isReady()) return;

        AcknowledgeParams params = AcknowledgeParams.newBuilder().setPurchaseToken(purchase.d()).build();

        billingClient.a(params, response -> onPurchaseUpdated(context, purchase, response));
    }

    private void acknowledgePurchase(Context context, Purchase purchase) {
        if (!isReady()) return;

        AcknowledgeParams params = AcknowledgeParams.newBuilder().setPurchaseToken(purchase.d()).build();

        billingClient.a(params, response -> onAcknowledged(purchase, context, response));
    }

    private void fillOffer(f_2.e_2 offerDetails, Product productState) {
        productState.setOfferToken(offerDetails.c());

        Collection$_EL.stream(offerDetails.d().a())
                .filter(new MonthlyPeriodFilter())
                .findFirst()
                .ifPresent(new PricingApplier(productState));
    }

    // Entry points used by the predicate and consumer classes of this package
    public static void dispatchOfferDetails(BillingManager manager, f_2.e_2 offerDetails) {
        manager.onOfferDetails(offerDetails);
    }

    public static void applyPricing(Product productState, f_2.c_2 price) {
        copyPricing(productState, price);
    }

    public static boolean offerMatches(boolean hasBasePlan, String offerTag, String basePlanId, f_2.e_2 detail) {
        return matchOffer(hasBasePlan, offerTag, basePlanId, detail);
    }

    public static boolean isMonthly(f_2.c_2 price) {
        return isMonthlyPlan(price);
    }

    private Optional findOffer(f_2 productDetails, String offerTag, String basePlanId, boolean hasBasePlan) {
        if (productDetails.e() != null) {
            return Collection$_EL.stream(productDetails.e())
                    .filter(new OfferMatcher(hasBasePlan, offerTag, basePlanId))
                    .findFirst();
        }
        else {
            return Optional.empty();
        }
    }

    private static boolean matchOffer(boolean hasBasePlan, String offerTag, String basePlanId, f_2.e_2 detail) {
        if (hasBasePlan) {
            String tag = detail.b();
            return tag != null && tag.equals(offerTag);
        } else {
            return detail.a().equals(basePlanId);
        }
    }

    private void onPurchaseUpdated(Context context, Purchase purchase, com.android.billingclient.api.d_2 billingResult) {
        if (billingResult.b() == 0) {
            PreferenceStore.putBoolean(context, "prime", Boolean.TRUE);
            this.purchase = new PurchaseHolder(purchase);

            if (listener != null) {
                runOnMain(BillingManager.this::notifyPurchased);
            }
        } else {
            showError(context, billingResult.b());
        }
    }

    private static void showMessage(Context context, String message) {
        AppUtils.showLongToast(context, message);
    }

    private static void showPremiumMessage(Context context) {
        AppUtils.showLongToast(context, "This acknowledges that you are now a PREMIUM user");
    }

    private void onAcknowledged(Purchase purchase, Context context, com.android.billingclient.api.d_2 billingResult) {
        if (billingResult.b() == 0) {
            this.purchase = new PurchaseHolder(purchase);
            PreferenceStore.putBoolean(context, "prime", Boolean.TRUE);
            runOnMainDelayed(() -> showPremiumMessage(context), 800);
        }
    }

    private static final BillingManager instance = new BillingManager();
}
