/*
 * Copies the Java default locale into ICU's default, so ICU formats built afterwards use the same
 * locale.
 */
package app.util2;

import android.icu.util.ULocale;

import java.util.Locale;

/**
 * Brings ICU's default locale in line with the Java default before an ICU format is built.
 * android.icu exists only from API 24, so callers must check the version first.
 */
public abstract class IcuSetup {

    public static void prepare() {
        ULocale.setDefault(ULocale.forLocale(Locale.getDefault()));
    }
}
