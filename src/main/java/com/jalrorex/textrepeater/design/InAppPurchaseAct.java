/*
 * Subscription purchase screen. It lists premium features, connects to BillingManager and loads
 * the product and any existing purchase, then shows either a start-trial or a cancel-subscription
 * button with price text. Three panels (loading, retry, purchase) are switched as one state:
 * loading first, retry on connection failure, content once the product arrives. The product and
 * purchaseRecord fields, set by billing callbacks, drive the button label, the overflow menu and
 * issue reports.
 */
package com.jalrorex.textrepeater.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import adapters.CheckItemAdapter;

import app.ui.binding.InAppPurchaseBinding;
import app.util2.AppUtils;

import app.billing.BillingManager;

import com.jalrorex.textrepeater.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callbacks.BillingListener;

import models.Product;
import models.PurchaseHolder;

import models.FeatureItem2;

public class InAppPurchaseAct extends AppCompatActivity {

    /**
     * Null until onProductLoaded runs. onSubscribeClicked checks it before launching a purchase.
     */
    private Product product;
    /**
     * The user's current purchase, or null if none. It is set when the product loads and again
     * when BillingManager reports a purchase.
     */
    private PurchaseHolder purchaseRecord;
    private InAppPurchaseBinding binding;

    private void onCloseClicked(View v) {
        finish();
    }

    private boolean handleMenuItem(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // Ids match the items added in showOverflowMenu: 1 opens the store order history page and
        // 3 sends a report built from the product and purchase. Returning true marks the click as
        // handled.
        if (itemId == 1) {
            AppUtils.openUrl(this, "https://play.google.com/store/account/orderhistory");
            return true;
        }

        if (itemId == 2) {
            startActivity(new Intent(this, FaqAct.class));
            return true;
        }
        if (itemId == 3) {
            AppUtils.sendSubscriptionReport(this, product, purchaseRecord);
            return true;
        }
        return false;
    }

    private void showOverflowMenu(View anchor) {
        final PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenu().add(Menu.NONE, 1, 1, "Order History");
        // Report Issue is offered only when a purchase exists, since the report includes it.
        if (purchaseRecord != null) {
            popupMenu.getMenu().add(Menu.NONE, 3, 3, "Report Issue");
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::handleMenuItem);
    }

    /**
     * Runs through the BillingManager listener after a purchase. It stores the purchase, switches
     * the button to cancel mode and shows the ongoing price read from product, which
     * onSubscribeClicked requires before it launches a purchase.
     */
    private void onPurchaseUpdated(PurchaseHolder purchase) {
        this.purchaseRecord = purchase;
        binding.startButton.setText(getString(R.string.lbl_cancel_sub));
        binding.subDetailsText.setText(String.format(Locale.getDefault(), getString(R.string.lbl_ongoing_sub_price),
                product.getPrice(), product.getPeriod()));
        AppUtils.showLongToast(getApplicationContext(), "Your are now PREMIUM user of this application, if you face any difficulty please restart application.");
    }


    private void onRetryClicked(View v) {
        showLoadingState();
        loadSubscriptionState();
    }

    private void onSubscribeClicked(View v) {
        // The button label doubles as state. When it reads the cancel label a subscription exists,
        // and the tap opens the store subscriptions page instead of buying.
        if (binding.startButton.getText().toString().equals(getString(R.string.lbl_cancel_sub))) {
            AppUtils.openUrl(getApplicationContext(), "https://play.google.com/store/account/subscriptions");
            return;
        }
        // Taps before the product has loaded do nothing.
        if (product != null) {
            BillingManager.getInstance().launchPurchaseFlow(this, product);
        }

    }


    /**
     * Each of showContent, showRetryState and showLoadingState leaves exactly one of the loading,
     * retry and purchase panels visible.
     */
    private void showContent() {
        binding.loadingView.setVisibility(View.GONE);
        binding.retryLayout.setVisibility(View.GONE);
        binding.purchaseLayout.setVisibility(View.VISIBLE);
    }

    private void showRetryState() {
        binding.loadingView.setVisibility(View.GONE);
        binding.retryLayout.setVisibility(View.VISIBLE);
        binding.purchaseLayout.setVisibility(View.GONE);
    }

    private void loadSubscriptionState() {

        // A failed connection shows the retry panel. The retry button shows loading and runs this
        // method again.
        BillingManager.getInstance().connect(getApplicationContext(), new BillingListener() {

            @Override
            public void onConnectionFailed() {
                showRetryState();
            }

            @Override
            public void onConnected() {
                // Product details are queried only after the connection succeeds.
                BillingManager.getInstance().queryProductDetails(this::onProductLoaded);
            }

            private void onProductLoaded(Product product) {
                InAppPurchaseAct.this.product = product;
                // The existing purchase is read once the product is known, so the label and the
                // price text come from the same product.
                purchaseRecord = BillingManager.getInstance().getPurchase();
                // With a purchase, the button shows the cancel label and lbl_ongoing_sub_price is
                // filled with price and period. Without one, it shows the free-trial label and
                // lbl_sub_price.
                if (purchaseRecord != null) {
                    binding.startButton.setText(getString(R.string.lbl_cancel_sub));
                    binding.subDetailsText.setText(String.format(Locale.getDefault(), getString(R.string.lbl_ongoing_sub_price),
                            InAppPurchaseAct.this.product.getPrice(), InAppPurchaseAct.this.product.getPeriod()));

                } else {
                    binding.startButton.setText(getString(R.string.lbl_start_free_trial));
                    binding.subDetailsText.setText(String.format(Locale.getDefault(), getString(R.string.lbl_sub_price),
                            InAppPurchaseAct.this.product.getPrice(), InAppPurchaseAct.this.product.getPeriod()));
                }
                // The purchase panel appears only after the button and text are filled in.
                showContent();
            }
        });
    }


    private void setupFeatureList() {
        // Each FeatureItem2 takes an icon, a label and two flags. The first two rows pass false as
        // the second flag, and the rest pass true.
        List<FeatureItem2> items = new ArrayList();

        items.add(new FeatureItem2(R.drawable.ic_remove_ad, R.string.remove_ads, true, false));
        items.add(new FeatureItem2(R.drawable.ic_customer_support, R.string.lbl_customer_support, true, false));
        items.add(new FeatureItem2(R.drawable.ic_repeat_text, R.string.lbl_repeated_text, true, true));
        items.add(new FeatureItem2(R.drawable.ic_random_text, R.string.lbl_random_text, true, true));
        items.add(new FeatureItem2(R.drawable.ic_repeated_letters, R.string.lbl_repeated_letters, true, true));
        items.add(new FeatureItem2(R.drawable.ic_crazy_text, R.string.lbl_crazy_text, true, true));
        items.add(new FeatureItem2(R.drawable.ic_ascii_emoticons, R.string.lbl_ASCII_emoticons, true, true));
        items.add(new FeatureItem2(R.drawable.ic_blank_text, R.string.lbl_blank_text, true, true));
        items.add(new FeatureItem2(R.drawable.ic_emoji_translator, R.string.lbl_emoji_translator, true, true));
        items.add(new FeatureItem2(R.drawable.ic_bold_letters, R.string.lbl_bold_letters, true, true));
        items.add(new FeatureItem2(R.drawable.ic_shuffle, R.string.lbl_shuffle_words, true, true));
        CheckItemAdapter adapter = new CheckItemAdapter(items);
        binding.rvFeatureDetails.setAdapter(adapter);
    }

    private void showLoadingState() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.retryLayout.setVisibility(View.GONE);
        binding.purchaseLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InAppPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The feature list is fixed and built first. The loading state is shown before the billing
        // connection starts, so the purchase panel stays hidden until the product arrives.
        setupFeatureList();
        showLoadingState();
        loadSubscriptionState();

        binding.btnBack.setOnClickListener(this::onCloseClicked);
        binding.btnOptionMenu.setOnClickListener(this::showOverflowMenu);

        // Registers for purchase results before a purchase flow can start from the subscribe
        // button.
        BillingManager.getInstance().setListener(this::onPurchaseUpdated);

        binding.btnRetry.setOnClickListener(this::onRetryClicked);
        binding.startButton.setOnClickListener(this::onSubscribeClicked);


    }
}
