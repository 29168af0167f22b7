/*
 * Puts the fixed app version, the device maker and model, and the Android release and API level
 * above the given error's stack trace.
 */
package app.util2;

import android.os.Build;
import android.util.Log;

/**
 * Writes an error up as a plain-text report for the support email.
 */
public abstract class CrashReportBuilder {

    // The same fixed version as the About screen and the what's-new version code.
    private static final String APP_VERSION = "3.0 (23)";

    public static String build(Throwable error) {
        return "App version: " + APP_VERSION + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android version: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "\n"
                + (error == null ? "No error was recorded." : Log.getStackTraceString(error));
    }
}
