/*
 * Static helpers read and write single values in one private SharedPreferences file. Each getter
 * returns the stored value or the given default, and each setter edits one key and saves it with
 * apply, which writes to disk asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Every call opens the preferences file and clears the static reference afterwards, so no handle
 * is kept between calls. The calls are synchronized, as they share that reference.
 */
public abstract class PreferenceStore {
    /**
     * Dots are replaced by underscores, giving com_example_textrepeater; every method opens this
     * same file name.
     */
    private static final String prefsName = "com.example.textrepeater".replace(".", "_");

    /**
     * Set by openPrefs and read right after within the same synchronized method, so openPrefs must
     * run first; it is null between calls.
     */
    private static SharedPreferences prefs = null;

    public static synchronized int getInt(Context context, String key, int defValue) {
        openPrefs(context);
        int i = prefs.getInt(key, defValue);
        prefs = null;
        return i;
    }

    public static synchronized String getString(Context context, String key, String defValue) {
        openPrefs(context);
        String s = prefs.getString(key, defValue);
        prefs = null;
        return s;
    }

    public static synchronized Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        openPrefs(context);
        Set<String> s = prefs.getStringSet(key, defValue);
        prefs = null;
        return s;
    }

    /**
     * The boxed Boolean default is unboxed when passed to getBoolean, so a null default throws
     * NullPointerException; putBoolean unboxes its value the same way.
     */
    public static synchronized boolean getBoolean(Context context, String key, Boolean defValue) {
        openPrefs(context);
        boolean b = prefs.getBoolean(key, defValue);
        prefs = null;
        return b;
    }

    /**
     * Not synchronized itself; it is only called from the synchronized methods, which hold the
     * class lock while they use the reference.
     */
    private static void openPrefs(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static synchronized void putInt(Context context, String key, int value) {
        openPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
        prefs = null;
    }

    public static synchronized void putBoolean(Context context, String key, Boolean value) {
        openPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        prefs = null;
    }

    public static synchronized void putString(Context context, String key, String value) {
        openPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
        prefs = null;
    }

    public static synchronized void putStringSet(Context context, String key, Set<String> value) {
        openPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        editor.apply();
        prefs = null;
    }
}
