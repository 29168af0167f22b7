/*
 * Wraps the Google Play Billing client for a single monthly subscription. connect() builds and
 * starts the client, after which queryProductDetails(), queryActivePurchases() and
 * launchPurchaseFlow() can run; each silently does nothing while isReady() is false. Billing
 * callbacks update the shared purchase and product fields and the "prime" preference, and results
 * reach the caller on the main thread through Handler posts. Purchases are acknowledged before
 * premium state is stored, and failures are turned into toast messages through errorMessages.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Optional;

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

import models.Product;
import models.PurchaseHolder;

public class BillingManager {
    /**
     * Maps BillingClient response codes to user-facing text for showError; codes with no entry,
     * including 0, produce no message.
     */
    private final Map errorMessages = new HashMap();

    public PurchaseHolder getPurchase() {
        return purchase;
    }

    /**
     * Product ids sent by queryProductDetails, each queried as a subscription.
     */
    private final List subscriptionIds = new ArrayList();

    private BillingClient billingClient;

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * The constructor fills subscriptionIds and errorMessages, so any instance, not only the
     * shared one, can query products and report errors.
     */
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
        // An already ready client is reused and the listener is told at once; otherwise a new
        // client replaces any previous one.
        if (isReady()) {
            billingListener.onConnected();
            return;
        }

        // Purchase updates from launchBillingFlow arrive on this listener and go to
        // onPurchasesRestored, which acknowledges them.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener((billingResult, list) -> onPurchasesRestored(context, billingResult, list)).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the OK response code; any other setup result is shown as a toast, and the
                // listener receives neither callback.
                if (billingResult.getResponseCode() == 0) {
                    if (billingListener != null) {
                        billingListener.onConnected();
                    }
                } else {
                    showError(context, billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (billingListener != null) {
                    billingListener.onConnectionFailed();
                }
            }
        });
    }

    public void disconnect() {
        if (isReady()) {
            billingClient.endConnection();
        }
    }

    public void queryActivePurchases(final Context context) {
        // Only subscription purchases are queried; onPurchasesQueried then keeps the purchase
        // field and the prime flag in step.
        if (!isReady()) return;

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();

        billingClient.queryPurchasesAsync(params, (billingResult, list) -> onPurchasesQueried(context, billingResult, list));
    }

    /**
     * Latest confirmed purchase; null when none was found or none has been stored yet.
     */
    private PurchaseHolder purchase;

    public void queryProductDetails(final ProductDetailsListener productListener) {
        if (!isReady()) return;

        List productList = new ArrayList<>();

        for (String subsId : (List<String>) subscriptionIds) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(subsId).setProductType("subs").build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetails) -> onProductDetails(productListener, billingResult, productDetails));
    }

    /**
     * productState must carry the ProductDetails and offer token set by onProductDetails; the
     * outcome reaches onPurchasesRestored through the client listener, not this method.
     */
    public void launchPurchaseFlow(Activity activity, Product productState) {
        if (!isReady()) return;

        List productListParams = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productState.getDetails())
                        .setOfferToken(productState.getOfferToken())
                        .build()
        );

        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productListParams).build();
        billingClient.launchBillingFlow(activity, purchaseParams);
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    private PurchaseListener listener;

    /**
     * Product built by the latest onProductDetails pass; onOfferDetails writes into it, so it must
     * already refer to the product being filled.
     */
    private Product product;

    private void onOfferDetails(ProductDetails.SubscriptionOfferDetails offerDetails) {
        fillOffer(offerDetails, product);
    }

    /**
     * Code 0 is OK and purchase state 1 is PURCHASED; any other result code leaves state
     * untouched. Each purchase in turn overwrites the purchase field and prime flag, so the last
     * one wins, while unacknowledged purchased ones are stored later by onAcknowledged. An empty
     * list clears both.
     */
    private void onPurchasesQueried(Context context, BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == 0) {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Purchased but not yet acknowledged: acknowledge first
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        acknowledgePurchase(context, purchase);
                    } else {
                        // Any state other than 1, such as pending, clears the holder and sets
                        // prime to false.
                        this.purchase = purchase.getPurchaseState() == 1 ? new PurchaseHolder(purchase) : null;
                        PreferenceStore.putBoolean(context, "prime", purchase.getPurchaseState() == 1);
                    }
                }
            } else {
                this.purchase = null;
                PreferenceStore.putBoolean(context, "prime", Boolean.FALSE);
            }
        }
    }

    private void onPurchasesRestored(Context context, BillingResult billingResult, List purchases) {
        // Every purchase in the update is acknowledged, whatever its state. A null list with code
        // 0 reaches showError with 0, which has no message, so nothing is shown.
        if (purchases != null && billingResult.getResponseCode() == 0) {

            for (Purchase purchase : (List<Purchase>) purchases) {
                verifyPurchase(context, purchase);
            }
        } else {
            showError(context, billingResult.getResponseCode());
        }
    }

    private void notifyProduct(ProductDetailsListener productListener) {
        productListener.onProductLoaded(product);
    }

    /**
     * The result code is not checked, and an empty list does nothing. For each product the
     * one-time offer, matched by offer id, is preferred, and the offer on the monthly base plan,
     * matched by base plan id, is the fallback. With several products only the last stays in
     * product and is reported.
     */
    private void onProductDetails(ProductDetailsListener productListener, BillingResult billingResult, List productDetailsList) {
        if (productDetailsList.size() > 0) {
            for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                product = new Product(productDetails);

                product.setTitle(productDetails.getTitle());
                product.setDescription(productDetails.getDescription());

                Optional<ProductDetails.SubscriptionOfferDetails> offer = findOffer(productDetails, "tr-prod-monthly-onetime-offer", null, true);

                if (offer.isPresent()) {
                    fillOffer(offer.get(), product);
                } else {
                    // OfferApplier ends in onOfferDetails, which fills the product field, so this
                    // relies on product having just been set to the current item above.
                    findOffer(productDetails, null, "tr-prod-monthly", false).ifPresent(new OfferApplier(this));
                }
            }

            if (productListener != null && product != null) {
                // The listener runs on the main thread after a 1000 ms delay, once, for the final
                // product.
                runOnMainDelayed(() -> notifyProduct(productListener), 1000);
            }
        }
    }

    /**
     * Copies one pricing phase's formatted price, billing period, price in micros (4990000 for
     * 4.99) and currency code.
     */
    private static void copyPricing(Product productState, ProductDetails.PricingPhase price) {
        productState.setPrice(price.getFormattedPrice());
        productState.setPeriod(price.getBillingPeriod());
        productState.setPriceMicros(price.getPriceAmountMicros());
        productState.setCurrencyCode(price.getPriceCurrencyCode());
    }

    private void showError(Context context, int responseCode) {
        // Codes not in errorMessages are ignored; found messages are posted to the main thread as
        // a long toast, so this can be called from billing callbacks.
        String message = (String) errorMessages.get(responseCode);

        if (message != null) {
            runOnMain(() -> showMessage(context, message));
        }
    }

    private static boolean isMonthlyPlan(ProductDetails.PricingPhase price) {
        // Only an exact one-month period passes: P1M matches, while a P1W trial phase or a P1Y
        // plan does not.
        return price.getBillingPeriod().equals("P1M");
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

    /**
     * Acknowledges a purchase from the purchase-flow listener; on success onPurchaseUpdated stores
     * premium state and notifies the PurchaseListener.
     */
    private void verifyPurchase(Context context, Purchase purchase) {
        if (!isReady()) return;

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        billingClient.acknowledgePurchase(params, response -> onPurchaseUpdated(context, purchase, response));
    }

    /**
     * Same acknowledgement as verifyPurchase but for purchases found by a query; onAcknowledged
     * shows a toast instead of notifying the listener.
     */
    private void acknowledgePurchase(Context context, Purchase purchase) {
        if (!isReady()) return;

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        billingClient.acknowledgePurchase(params, response -> onAcknowledged(purchase, context, response));
    }

    private void fillOffer(ProductDetails.SubscriptionOfferDetails offerDetails, Product productState) {
        productState.setOfferToken(offerDetails.getOfferToken());

        // The offer token is set even when no phase is monthly, and the price fields then keep
        // their earlier values; for phases [P1W free, P1M 4.99] only the 4.99 phase is copied.
        offerDetails.getPricingPhases().getPricingPhaseList().stream()
                .filter(new MonthlyPeriodFilter())
                .findFirst()
                .ifPresent(new PricingApplier(productState));
    }

    // Entry points used by the predicate and consumer classes of this package
    public static void dispatchOfferDetails(BillingManager manager, ProductDetails.SubscriptionOfferDetails offerDetails) {
        manager.onOfferDetails(offerDetails);
    }

    public static void applyPricing(Product productState, ProductDetails.PricingPhase price) {
        copyPricing(productState, price);
    }

    public static boolean offerMatches(boolean hasBasePlan, String offerTag, String basePlanId, ProductDetails.SubscriptionOfferDetails detail) {
        return matchOffer(hasBasePlan, offerTag, basePlanId, detail);
    }

    public static boolean isMonthly(ProductDetails.PricingPhase price) {
        return isMonthlyPlan(price);
    }

    /**
     * Returns the first offer accepted by OfferMatcher, or empty when the product has no
     * subscription offers.
     */
    private Optional findOffer(ProductDetails productDetails, String offerTag, String basePlanId, boolean hasBasePlan) {
        if (productDetails.getSubscriptionOfferDetails() != null) {
            return productDetails.getSubscriptionOfferDetails().stream()
                    .filter(new OfferMatcher(hasBasePlan, offerTag, basePlanId))
                    .findFirst();
        }
        else {
            return Optional.empty();
        }
    }

    /**
     * With hasBasePlan true, the offer id must equal offerTag, and an offer with a null id never
     * matches. With it false, any offer whose base plan id equals basePlanId matches, so the first
     * one listed is chosen.
     */
    private static boolean matchOffer(boolean hasBasePlan, String offerTag, String basePlanId, ProductDetails.SubscriptionOfferDetails detail) {
        if (hasBasePlan) {
            String tag = detail.getOfferId();
            return tag != null && tag.equals(offerTag);
        } else {
            return detail.getBasePlanId().equals(basePlanId);
        }
    }

    private void onPurchaseUpdated(Context context, Purchase purchase, BillingResult billingResult) {
        // On success, premium state is stored before the listener is posted to the main thread, so
        // the listener can read getPurchase(). Failures are shown as toasts and leave state
        // unchanged.
        if (billingResult.getResponseCode() == 0) {
            PreferenceStore.putBoolean(context, "prime", Boolean.TRUE);
            this.purchase = new PurchaseHolder(purchase);

            if (listener != null) {
                runOnMain(BillingManager.this::notifyPurchased);
            }
        } else {
            showError(context, billingResult.getResponseCode());
        }
    }

    private static void showMessage(Context context, String message) {
        AppUtils.showLongToast(context, message);
    }

    private static void showPremiumMessage(Context context) {
        AppUtils.showLongToast(context, "This acknowledges that you are now a PREMIUM user");
    }

    /**
     * A failed acknowledgement is ignored, leaving purchase and prime as they were; on success the
     * toast appears after 800 ms.
     */
    private void onAcknowledged(Purchase purchase, Context context, BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            this.purchase = new PurchaseHolder(purchase);
            PreferenceStore.putBoolean(context, "prime", Boolean.TRUE);
            runOnMainDelayed(() -> showPremiumMessage(context), 800);
        }
    }

    /**
     * Created eagerly when the class loads; getInstance() always returns this object, though the
     * public constructor allows others.
     */
    private static final BillingManager instance = new BillingManager();
}
