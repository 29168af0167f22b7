/*
 * Drives one screen's banner through its visibility states. load shows the container with a
 * running shimmer. The ad listener then either swaps the shimmer for the banner or hides the whole
 * container. loadInto first puts a new AdView into a given frame and then runs the same load.
 * pause, resume and destroy pass the host's lifecycle on to the current AdView.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Runs a screen's banner: the shimmer shows while the banner loads, and the whole ad container
 * is hidden when no ad comes.
 */
public class AdBannerHelper {
    private final RelativeLayout adContainer;
    private final ShimmerFrameLayout shimmerView;
    /**
     * Not final, because loadInto replaces it with a view it creates.
     */
    private AdView adView;

    public AdBannerHelper(Context context, RelativeLayout adContainer, AdView adView, ShimmerFrameLayout shimmerView) {
        this.adContainer = adContainer;
        this.adView = adView;
        this.shimmerView = shimmerView;
    }

    public void load() {
        // The container is shown again here because an earlier failed load may have hidden it.
        adContainer.setVisibility(View.VISIBLE);
        shimmerView.setVisibility(View.VISIBLE);
        shimmerView.startShimmer();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                shimmerView.stopShimmer();
                // Hiding the container also hides the shimmer inside it.
                adContainer.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * For layouts without a banner view: one is made in the given frame, then loaded.
     */
    public void loadInto(Activity activity, FrameLayout adViewContainer) {
        adView = new AdView(activity);
        // The frame is cleared first, so repeated calls leave only one banner in it.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
        load();
    }

    public void pause() {
        // The constructor stores whatever view it was given, so null is checked before use.
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
