/*
 * Exercises the main activity as AppDriver launches it: the nine-tile dashboard and back
 * navigation, the seven-item drawer, the What's-new screen shown once per version code, and the
 * rate prompt shown on the fifth launch. Launch state such as the launch count and the shown
 * version survives from one AppDriver.start() to the next within a test, so each check depends on
 * how many starts come before it.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalrorex.textrepeater.design.FaqAct;
import com.jalrorex.textrepeater.design.WhatsNewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.screens.DashboardFragment;
import app.screens.RepeatTextFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void dashboardTileOpensItsScreenAndBackReturns() {
        AppDriver app = AppDriver.start();
        RecyclerView tiles = app.activity.findViewById(R.id.rvDashboard);
        assertEquals(9, tiles.getAdapter().getItemCount());
        TextView firstName = AppDriver.row(tiles, 0).findViewById(R.id.tvName);
        assertEquals("Repeated Text", firstName.getText().toString());

        assertTrue(app.openFeature(0) instanceof RepeatTextFragment);
        // No ad comes from the stand-in, so the banner's container is hidden.
        assertEquals(View.GONE, app.currentScreen().requireView().findViewById(R.id.rlAdContainer).getVisibility());
        // The opened screen puts the tile's name in the action bar, and back then restores the app
        // title.
        assertEquals("Repeated Text", app.activity.getSupportActionBar().getTitle().toString());

        app.activity.onBackPressed();
        AppDriver.settle();
        assertTrue(app.currentScreen() instanceof DashboardFragment);
        assertEquals("Text Repeater", app.activity.getSupportActionBar().getTitle().toString());

        // Back before the screen's title is switched in: the dashboard keeps its title and drawer.
        AppDriver.row(tiles, 0).performClick();
        // Runs only tasks already due, without moving the clock, so the back press below lands
        // while the new screen is still settling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.currentScreen() instanceof RepeatTextFragment);
        app.activity.onBackPressed();
        // 500 ms lets any delayed work from the opened screen run; the title and the unlocked
        // drawer must still be the dashboard's afterwards.
        AppDriver.idle(500);
        assertTrue(app.currentScreen() instanceof DashboardFragment);
        assertEquals("Text Repeater", app.activity.getSupportActionBar().getTitle().toString());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) app.activity.findViewById(R.id.nav_view).getParent()).getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void drawerHoldsTheMenuAndOpensItsScreens() {
        AppDriver app = AppDriver.start();
        NavigationView nav = app.activity.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        assertEquals(7, menu.size());
        assertEquals("Remove Ads", menu.getItem(0).getTitle().toString());
        assertEquals("Settings", menu.getItem(6).getTitle().toString());

        // The first start also starts What's-new, so earlier intents are cleared and the next read
        // returns the FAQ's.
        shadowOf(app.activity).clearNextStartedActivities();
        menu.performIdentifierAction(R.id.action_faq, 0);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(FaqAct.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void whatsNewShowsOncePerVersionCode() {
        AppDriver first = AppDriver.start();
        Intent started = shadowOf(first.activity).getNextStartedActivity();
        assertEquals(WhatsNewAct.class.getName(), started.getComponent().getClassName());

        AppDriver second = AppDriver.start();
        // The second start finds this version code already recorded and starts nothing.
        assertNull(shadowOf(second.activity).getNextStartedActivity());
    }

    @Test
    public void ratePromptShowsOnTheFifthLaunchOnly() {
        // Launches 1 to 4 must show no dialog; the fifth start below shows the prompt.
        for (int launch = 1; launch < 5; launch++) {
            AppDriver.start();
            assertNull("launch " + launch, ShadowDialog.getLatestDialog());
        }
        AppDriver.start();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppDriver.settle();
        // Forgets the shown dialog, so any dialog seen below is a new one.
        ShadowDialog.reset();
        // "Later" starts the count again: five more launches would show it unless stopped.
        for (int launch = 1; launch <= 5; launch++) {
            // Launches 6 to 10 include the fifth after the reset count, yet none may show the
            // prompt.
            AppDriver.start();
            assertNull("the callback stops the prompt after a cancel", ShadowDialog.getLatestDialog());
        }
    }
}
