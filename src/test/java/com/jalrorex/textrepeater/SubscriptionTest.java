/*
 * Opens the purchase screen through the drawer's Remove Ads item and checks it against the billing
 * classes under stubs: the unpaid trial offer, the retry view when the store is unreachable, and
 * the subscribed state once a purchase is recorded. StubBillingService keeps static state and
 * BillingManager is a shared instance, so @Before resets the store and disconnects the manager to
 * keep one test's purchases or availability out of the next.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StubBillingService;
import com.google.android.material.navigation.NavigationView;
import com.jalrorex.textrepeater.design.InAppPurchaseAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void freshStore() {
        StubBillingService.reset();
        BillingManager.getInstance().disconnect();
    }

    private static InAppPurchaseAct openFromDrawer() {
        AppDriver app = AppDriver.start();
        // AppDriver.start() may already have started What's-new, so earlier intents are cleared
        // and the next one read is the purchase screen's.
        shadowOf(app.activity).clearNextStartedActivities();
        ((NavigationView) app.activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.action_remove_ads, 0);
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        // Robolectric only records the start, so the intent is replayed into a real activity.
        return Robolectric.buildActivity(InAppPurchaseAct.class, intent).setup().get();
    }

    @Test
    public void unpaidUserIsOfferedTheTrialAndTheFlowStaysUnpaid() {
        InAppPurchaseAct screen = openFromDrawer();
        // startConnection posts its answer to the main looper, so right after setup the screen
        // still shows loading.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loadingView).getVisibility());
        AppDriver.waitUntil("the product", () -> screen.findViewById(R.id.llPurchaseView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.loadingView).getVisibility());
        assertEquals(11, ((RecyclerView) screen.findViewById(R.id.rvFeatureDetails)).getAdapter().getItemCount());
        TextView start = screen.findViewById(R.id.btnStart);
        assertEquals("Start Free Trial", start.getText().toString());
        // The period appears as the raw ISO 8601 duration P1M, one month.
        assertEquals("Free trial, then $1.99 every P1M", ((TextView) screen.findViewById(R.id.tvSubDetails)).getText().toString());

        // launchBillingFlow posts USER_CANCELED to the purchases listener, so the app toasts the
        // cancel and the button keeps its trial label.
        start.performClick();
        AppDriver.settle();
        assertEquals("Transaction was canceled by the user.", ShadowToast.getTextOfLatestToast());
        assertEquals("Start Free Trial", start.getText().toString());

        screen.findViewById(R.id.btnOptionMenu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // An unpaid user gets only Order History; a subscriber's menu also has Report Issue at
        // index 1.
        assertEquals(1, menu.size());
        assertEquals("Order History", menu.getItem(0).getTitle().toString());
    }

    @Test
    public void unreachableStoreShowsRetryWhichReconnects() {
        // With the store off, startConnection calls onBillingServiceDisconnected, which brings up
        // the retry view.
        StubBillingService.setAvailable(false);
        InAppPurchaseAct screen = openFromDrawer();
        AppDriver.waitUntil("the retry view", () -> screen.findViewById(R.id.llRetry).getVisibility() == View.VISIBLE);

        // Availability is read anew on each startConnection, so switching it on before Retry lets
        // the reconnect succeed.
        StubBillingService.setAvailable(true);
        screen.findViewById(R.id.btnRetry).performClick();
        AppDriver.waitUntil("the product", () -> screen.findViewById(R.id.llPurchaseView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordedPurchaseShowsManageAndTheReport() {
        // queryPurchasesAsync returns this purchase once connected, which turns the screen to the
        // subscribed state.
        StubBillingService.recordPurchase("tr.prod.sub.monthly");
        InAppPurchaseAct screen = openFromDrawer();
        AppDriver.waitUntil("the product", () -> screen.findViewById(R.id.llPurchaseView).getVisibility() == View.VISIBLE);
        assertEquals("Manage Subscription", ((TextView) screen.findViewById(R.id.btnStart)).getText().toString());
        assertEquals("Subscribed: $1.99 every P1M", ((TextView) screen.findViewById(R.id.tvSubDetails)).getText().toString());

        screen.findViewById(R.id.btnOptionMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Report Issue", popup.getMenu().getItem(1).getTitle().toString());
        // The item click goes through the listener the popup holds, read from its shadow.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Premium User Issue"));
    }
}
