/*
 * Stand-in for the Google Mobile Ads SDK (not served here), under its real names with only the
 * members the app calls. There is no ad service: every ad load fails with "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Nothing to start: there is no ad service.
     */
    public static void initialize(Context context) {
    }

    /**
     * Ignored here, while the SDK applies it to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
