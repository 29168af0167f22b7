/*
 * Hosts the main screen: a toolbar and navigation drawer over a fragment container that starts
 * with the dashboard and swaps in one feature screen per dashboard click. onCreate connects
 * billing, loads remote config, seeds stored text sets, preloads an interstitial ad, registers a
 * navigation handler and may open the rate and what's-new dialogs. The handler posts
 * replaceFragment, which animates the swap, pushes a back-stack entry and, after the animation,
 * switches the toolbar to up-arrow mode. Back presses undo that mode and may show a loaded ad
 * before popping the stack.
 */
package com.jalrorex.textrepeater.design;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.AdState;
import ads.InterstitialAdManager;
import app.billing.BillingManager;
import app.config.RemoteConfig;
import app.ui.binding.ActivityTextRepeaterBinding;
import types.FeatureType;
import listeners.FeatureClickListener;
import navigation.FragmentNavigator;
import app.prefs.PreferenceStore;
import callbacks.BillingListener;
import app.screens.BaseFragment;
import app.screens.ConvertFragment;
import app.screens.CrazyTextFragment;
import app.screens.DashboardFragment;
import app.screens.EmojiTranslatorFragment;
import app.screens.EmoticonListFragment;
import app.screens.RandomizeFragment;
import app.screens.RepeatFragment;
import app.screens.RepeatTextFragment;
import screens.RepeatedLettersFragment;
import app.screens.ShuffleFragment;
import app.util2.AppUtils;
import app.util2.CrashInfo;
import app.util2.TrLog;
import app.util2.ValidIds;

import com.jalrorex.textrepeater.R;

import java.util.HashSet;

import com.kobakei.ratethisapp.RateThisApp;

public class TextRepeaterAct extends androidx.appcompat.app.AppCompatActivity implements FeatureClickListener {

    private ActivityTextRepeaterBinding binding;
    /**
     * True while the toolbar navigation click listener is installed for a sub-screen;
     * setNavigationMode clears it when it returns to drawer mode.
     */
    private boolean navigationArrowSet = false;

    /**
     * Ties the drawer to the toolbar icon; setNavigationMode turns its indicator off on
     * sub-screens so the up arrow shows instead.
     */
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextRepeaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupDrawer();

        // On a successful connection the active purchases are queried; a failed connection is
        // ignored.
        BillingManager.getInstance().connect(getApplicationContext(), new BillingListener() {
            @Override
            public void onConnectionFailed() {
            }

            @Override
            public void onConnected() {
                BillingManager.getInstance().queryActivePurchases(getApplicationContext());
            }
        });

        RemoteConfig.loadConfig(getApplicationContext());

        CrashInfo.getInstance().setEnabled(true);

        // Each string set is seeded with ValidIds.ids only while it is empty, so a stored
        // selection survives later launches, while an emptied set is refilled on the next
        // onCreate.
        if (PreferenceStore.getStringSet(getApplicationContext(), "_crazyTextSet", new HashSet<>()).isEmpty()) {
            PreferenceStore.putStringSet(getApplicationContext(), "_crazyTextSet", ValidIds.ids);
        }

        if (PreferenceStore.getStringSet(getApplicationContext(), "_editorDialogCrazyTextSet", new HashSet<>()).isEmpty()) {
            PreferenceStore.putStringSet(getApplicationContext(), "_editorDialogCrazyTextSet", ValidIds.ids);
        }

        // The ad is loaded up front so that onBackPressed can find it in the loaded state and show
        // it.
        InterstitialAdManager.getInstance().init(getApplicationContext());
        InterstitialAdManager.getInstance().setAdsEnabled(true);
        InterstitialAdManager.getInstance().loadAd();

        // The handler captures this activity and is replaced on each onCreate, so navigation
        // always targets the current instance; onDestroy clears it.
        FragmentNavigator.getInstance().setFragmentHandler((fragment, title) -> replaceFragmentLater(fragment, title));

        DashboardFragment fragment = DashboardFragment.newInstance();
        fragment.setFeatureClickListener(this);
        addFragment(fragment);

        // Yes and Cancel call stopRateDialog, while No does nothing here, so the library decides
        // whether the dialog appears again.
        RateThisApp.init(new RateThisApp.Config(2, 5));
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                RateThisApp.stopRateDialog(TextRepeaterAct.this);
            }

            @Override
            public void onNoClicked() {
            }

            @Override
            public void onCancelClicked() {
                RateThisApp.stopRateDialog(TextRepeaterAct.this);
            }
        });

        // This launch is recorded before the check so that it counts toward the dialog's
        // conditions.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);

        // Show the what's-new dialog once per stored version code
        int versionCode = 23;
        // Raise versionCode with each release to show the dialog again. For example, with 22 stored, 23 is
        // saved and the dialog shows; on the next launch 23 is not greater than 23, so it stays
        // hidden.
        if (versionCode > PreferenceStore.getInt(this, "VersionCode", 0)) {
            PreferenceStore.putInt(this, "VersionCode", versionCode);
            startActivity(new Intent(this, WhatsNewAct.class));
        }

    }

    /**
     * Adds the fragment without a back-stack entry, so this first fragment is the base that
     * onBackPressed sees with a count of zero. A fragment already registered under its class-name
     * tag, as after the fragment manager restores state on recreation, is not added twice. Any
     * failure shows a short error toast and is logged.
     */
    private void addFragment(Fragment fragment) {
        try {
            Fragment existing = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
            if (existing == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContainer, fragment, fragment.getClass().getName());
                transaction.commit();
            }
        } catch (Exception e) {
            AppUtils.showShortToastResource(this, R.string.err_some_think_wrong);
            TrLog.logException(e);
        }
    }

    /**
     * Posting to the main looper runs the transaction in a later main-thread message rather than
     * inside the caller, whatever thread that is.
     */
    private void replaceFragmentLater(Fragment fragment, final String title) {
        new Handler(Looper.getMainLooper()).post(() -> replaceFragment(fragment, title));
    }

    /**
     * Tags each fragment by its class name, so a request for a class the fragment manager already
     * holds, whether shown or on the back stack, does nothing. Otherwise it replaces the container
     * with slide animations for both directions, pushes an unnamed back-stack entry that a back
     * press pops, and schedules the toolbar switch. Errors are toasted and logged.
     */
    private void replaceFragment(Fragment fragment, final String title) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment existing = manager.findFragmentByTag(fragment.getClass().getName());

            if (existing == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

                transaction.replace(R.id.flContainer, fragment, fragment.getClass().getName());
                transaction.addToBackStack(null);
                transaction.commit();

                // Switch the toolbar after the transition animation
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> {
                            // The title changes only when a fragment was actually replaced and
                            // is still shown, not after a back press within the delay.
                            if (fragment.isAdded()) enterSubScreenTitle(title);
                        }, 350);
            }
        } catch (Exception e) {
            AppUtils.showShortToastResource(this, R.string.err_some_think_wrong);
            TrLog.logException(e);
        }
    }

    private void enterSubScreenTitle(String title) {
        setNavigationMode(true, title);
    }

    @Override
    public void onBackPressed() {
        // Order matters. An open drawer absorbs the press first. With an empty back stack only the
        // dashboard is left, so the activity finishes. Otherwise the toolbar returns to drawer
        // mode with the app name and the keyboard is hidden before the pop.
        if
        (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            setNavigationMode(false, getString(R.string.app_name));
            View view = getWindow().getDecorView().getRootView();
            if (view != null) {
                AppUtils.hideKeyboard(this, view);
            }
            // A loaded interstitial is shown first and the pop waits for its callback in
            // goBackDefault; otherwise the pop happens at once.
            if (InterstitialAdManager.getInstance().getState() == AdState.AD_LOADED) {
                InterstitialAdManager.getInstance().showAd(this, this::goBackDefault);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Calls the superclass back handling directly and skips this override, so the drawer check,
     * toolbar reset and ad branch do not run a second time.
     */
    private void goBackDefault() {
        TextRepeaterAct.super.onBackPressed();
    }

    /**
     * Makes the toolbar the action bar and ties the drawer to its icon; syncState then draws the
     * icon for the drawer's current state.
     */
    private void setupDrawer() {
        setSupportActionBar(binding.toolbar);
        drawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this::handleNavigationItem);
    }

    /**
     * Every selection closes the drawer and returns true, marking the item as handled; ids not
     * listed here only close the drawer. The home id goes to onBackPressed, just like the toolbar
     * arrow.
     */
    private boolean handleNavigationItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            if (item.getItemId() == R.id.action_remove_ads) {
                startActivity(new Intent(this, InAppPurchaseAct.class));
            } else if (item.getItemId() == R.id.action_share_app) {
                AppUtils.shareApp(this);
            } else if (item.getItemId() == R.id.action_rate_app) {
                AppUtils.openPlayStoreApp(this);
            } else if (item.getItemId() == R.id.action_faq) {
                startActivity(new Intent(this, FaqAct.class));
            } else if (item.getItemId() == R.id.action_whats_new) {
                startActivity(new Intent(this, WhatsNewAct.class));
            } else if (item.getItemId() == R.id.action_about) {
                startActivity(new Intent(this, AboutAct.class));
            } else if (item.getItemId() == R.id.action_settings) {
                startActivity(new Intent(this, SettingAct.class));
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onFeatureClick(FeatureType feature) {
        FragmentNavigator navigator = FragmentNavigator.getInstance();
        BaseFragment fragment;
        int titleId;

        if (feature == FeatureType.REPEATED_TEXT) {
            fragment = RepeatTextFragment.newInstance();
            titleId = R.string.lbl_repeated_text;
        } else if (feature == FeatureType.RANDOM_TEXT) {
            fragment = RandomizeFragment.newInstance();
            titleId = R.string.lbl_random_text;
        } else if (feature == FeatureType.REPEATED_LETTERS) {
            fragment = RepeatedLettersFragment.newInstance();
            titleId = R.string.lbl_repeated_letters;
        } else if (feature == FeatureType.BLANK_TEXT) {
            fragment = RepeatFragment.newInstance();
            titleId = R.string.lbl_blank_text;
        } else if (feature == FeatureType.CRAZY_TEXT) {
            fragment = CrazyTextFragment.newInstance();
            titleId = R.string.lbl_crazy_text;
        } else if (feature == FeatureType.ASCII_EMOTICONS) {
            fragment = EmoticonListFragment.newInstance();
            titleId = R.string.lbl_ASCII_emoticons;
        } else if (feature == FeatureType.EMOJI_TRANSLATOR) {
            fragment = EmojiTranslatorFragment.newInstance();
            titleId = R.string.lbl_emoji_translator;
        } else if (feature == FeatureType.BOLD_LETTERS) {
            fragment = ConvertFragment.newInstance();
            titleId = R.string.lbl_bold_letters;
        } else if (feature == FeatureType.SHUFFLE_WORDS) {
            fragment = ShuffleFragment.newInstance();
            titleId = R.string.lbl_shuffle_words;
        } else {
            return;
        }

        navigator.open(this, fragment, getString(titleId));

    }

    /**
     * With enable true, the drawer is locked closed so it cannot be swiped open and the hamburger
     * gives way to the up arrow. The arrow click is wired to onBackPressed once per entry, guarded
     * by navigationArrowSet. With false, all of that is undone and the listener removed, so the
     * drawer indicator handles clicks again.
     */
    private void setNavigationMode(boolean enable, String title) {
        if (enable) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            setHomeAsUpEnabled(true);
            setTitle(title);
            if (!navigationArrowSet) {
                drawerToggle.setToolbarNavigationClickListener(this::onNavigateUpClicked);
                navigationArrowSet = true;
            }
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            setHomeAsUpEnabled(false);
            setTitle(title);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(null);
            navigationArrowSet = false;
        }
    }

    private void onNavigateUpClicked(View v) {
        onBackPressed();
    }

    private void setHomeAsUpEnabled(boolean enable) {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the billing connect made in onCreate with a disconnect; super.onDestroy runs last.
        BillingManager.getInstance().disconnect();
        FragmentNavigator.getInstance().setFragmentHandler(null);
        super.onDestroy();
    }
}
