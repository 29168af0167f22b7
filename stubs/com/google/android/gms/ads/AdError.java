/*
 * Stand-in for the Google Mobile Ads SDK (not served here), under its real names with only the
 * members the app calls. There is no ad service: every ad load fails with "no fill".
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
