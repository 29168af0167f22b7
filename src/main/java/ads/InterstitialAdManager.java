/*
 * A single shared instance keeps at most one interstitial ad ready. init must run first, and
 * loadAd does nothing until setAdsEnabled(true). loadAd sets LOADING, and the load callback then
 * sets AD_LOADED or AD_FAILED. showAd hands the ad out once and resets to NOT_LOADED. When the ad
 * closes or fails to show, it runs the caller's continuation and starts the next load.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ad ahead of time and shows it when a sub-screen is left.
 */
public class InterstitialAdManager {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * The application context, so the singleton never holds on to an activity.
     */
    private Context context;
    private boolean adsEnabled;
    private InterstitialAd interstitialAd;
    private AdState state = AdState.NOT_LOADED;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public AdState getState() {
        return state;
    }

    /**
     * Starts a load unless ads are off or an ad is loaded or loading.
     */
    public void loadAd() {
        // NOT_LOADED and AD_FAILED both allow a new attempt, so a failed load is retried on the
        // next call.
        if (!adsEnabled || state == AdState.LOADING || state == AdState.AD_LOADED) {
            return;
        }
        state = AdState.LOADING;
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                state = AdState.AD_LOADED;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
                state = AdState.AD_FAILED;
            }
        });
    }

    /**
     * Shows the loaded ad, if any; onDone runs once the ad is closed or could not be shown, and
     * at once when there is no ad.
     */
    public void showAd(Activity activity, Runnable onDone) {
        if (state != AdState.AD_LOADED || interstitialAd == null) {
            onDone.run();
            return;
        }
        // The ad is taken out and the state reset before showing, so the same ad is never shown
        // twice.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        state = AdState.NOT_LOADED;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // onDone runs first, so the caller moves on even when the reload does nothing
                // because ads were turned off.
                onDone.run();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                onDone.run();
                loadAd();
            }
        });
        ad.show(activity);
    }
}
