/*
 * Creates an ICU MessageFormat for a given pattern and locale.
 */
package app.util2;

import android.icu.text.MessageFormat;

import java.util.Locale;

public abstract class MessageFormats {

    public static MessageFormat newMessageFormat(String pattern, Locale locale) {
        return new MessageFormat(pattern, locale);
    }
}
