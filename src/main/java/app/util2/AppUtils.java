/*
 * Static helpers for the app's screens. They check connectivity by API level, copy and share text
 * with toast feedback, read assets, parse and spell out numbers, and open store, web and email
 * intents. Report emails are built from temporary files. Almost every helper catches its own
 * exceptions, logs them through TrLog, and falls back to a toast or a default value instead of
 * throwing.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.icu.text.MessageFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalrorex.textrepeater.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONObject;

import models.Product;
import models.PurchaseHolder;

public abstract class AppUtils {

    /**
     * The US locale fixes the grouping separator as a comma whatever the device locale is, so
     * 1234567 becomes "1,234,567".
     */
    private static final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
    /**
     * Built lazily on the first spellOutCurrency call, using the default locale at that moment,
     * and reused afterwards even if the locale changes.
     */
    private static MessageFormat spelloutFormat;

    /**
     * Returns true only when the active network reports a cellular or Wi-Fi transport. A network
     * with neither, such as Ethernet alone, gives false. This reports the transport, not whether
     * the network reaches the internet.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isConnectedModern(final ConnectivityManager connMgr) {
        Network network = connMgr.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
        if (capabilities == null) return false;
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * The pre-M path also counts a network that is still connecting, and only Wi-Fi and mobile
     * types qualify.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedLegacy(final ConnectivityManager connMgr) {
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting() && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Empty text shows a toast instead of copying. Any exception, including one from a null
     * textContent or from the clipboard call, shows the data-limit toast.
     */
    public static void copyToClipboard(Context context, String textContent) {
        try {
            if (textContent.length() > 0) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label reuses the same string resource as the success toast.
                ClipData clip = ClipData.newPlainText(context.getString(R.string.copied_text), textContent);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    showShortToastResource(context, R.string.copied_text);
                } else showShortToastResource(context, R.string.err_some_think_wrong);
            } else showShortToastResource(context, R.string.err_no_content_for_copying);
        } catch (Exception ex) {
            showLongToastResource(context, R.string.err_above_data_limit_for_copy);
            TrLog.logException(ex);
        }
    }

    /**
     * Returns null when the asset cannot be opened. The caller owns the returned stream and must
     * close it.
     */
    public static InputStream openAsset(final Context context, final String filename) {
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
        } catch (IOException ex) {
            TrLog.logException(ex);
        }
        return is;
    }

    /**
     * Strips every non-digit before parsing, so "a1b2" gives 12 and "-5" gives 5. Null or blank
     * input gives 0. Digits too large for an int, such as "99999999999", make parseInt throw, and
     * that is caught as 0.
     */
    public static int parseDigits(String input) {
        int number;
        try {
            if (input != null && !input.trim().isEmpty()) {
                input = digitsOnly(input);
                if (!input.isEmpty())
//Parse number into digits
                    number = Integer.parseInt(input);
                else number = 0;
            } else number = 0;
        } catch (Exception ex) {
            number = 0;
            TrLog.logException(ex);
        }
        return number;
    }

    /**
     * Returns null below API N or when building or formatting fails. IcuSetup.prepare runs only
     * while the shared format is still unset, just before it is built.
     */
    public static String spellOutCurrency(final int digits) {
        String cvt = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                if (spelloutFormat == null) {
                    String country = Locale.getDefault().getCountry();
                    String language = Locale.getDefault().getLanguage();
                    IcuSetup.prepare();
                    spelloutFormat = MessageFormats.newMessageFormat("{0,spellout,currency}", new Locale(language, country));
                }
                // The value is wrapped in an array because it fills the pattern's single {0}
                // argument.
                cvt = spelloutFormat.format(new Integer[] {digits});
            } catch (Exception ex) {
                TrLog.logException(ex);
            }
        }
        return cvt;
    }

    /**
     * Removes every run of non-digits, so "1,234 kg" gives "1234". A null message throws inside
     * the try and yields "".
     */
    public static String digitsOnly(final String message) {
        String digitPart = "";
        try {
            digitPart = message.replaceAll("\\D+", "").trim();
        } catch (Exception ex) {
            TrLog.logException(ex);
        }
        return digitPart;
    }

    /**
     * Returns "" when the asset cannot be opened. readAll closes the stream it is given.
     */
    public static String readAsset(final Context context, final String filename) {
        String ret = "";
        try {
            InputStream is = context.getAssets().open(filename);
            ret = readAll(is);
        } catch (IOException e) {
            TrLog.logException(e);
        }
        return ret;
    }

    /**
     * Lines are appended without separators, so "a\nb" reads as "ab". Reading happens only if
     * ready() is true at the start; otherwise the result is "". A failure while closing the reader
     * in finally makes the method return "" even after a successful read.
     */
    public static String readAll(final InputStream is) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(is, StandardCharsets.UTF_8);
            if (inputStreamReader.ready()) {
                reader = new BufferedReader(inputStreamReader);
                String str;
                while ((str = reader.readLine()) != null) {
                    //Append to string builder
                    sb.append(str);
                }
            }
            inputStreamReader.close();
        } catch (Exception ex) {
            TrLog.logException(ex);
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (Exception ex) {
                TrLog.logException(ex);
                return "";
            }
        }
//Return string
        return sb.toString();
    }

    /**
     * The pattern is re-applied on every call because the formatter is shared.
     * DecimalFormat.format(Object) accepts only Number values and throws IllegalArgumentException
     * for anything else.
     */
    public static String formatThousands(Object value) {
        decimalFormat.applyPattern("#,###");
        return decimalFormat.format(value);
    }

    /**
     * Picks the capability-based check from API M onwards and the NetworkInfo check before it. Any
     * exception counts as offline.
     */
    public static boolean isOnline(final Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return isConnectedModern(connectivityManager);
            } else return isConnectedLegacy(connectivityManager);
        } catch (Exception ex) {
            TrLog.logException(ex);
            return false;
        }
    }

    /**
     * A null view makes getWindowToken throw, which is caught and logged, so nothing is hidden.
     */
    public static void hideKeyboard(final Context context, final View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ex) {
            TrLog.logException(ex);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. A missing handler or
     * other failure shows the generic error toast.
     */
    public static void openDeveloperPage(final Context context) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    public static void openUrl(final Context context, final String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    /**
     * Tries the store app through the market: scheme first. Any failure, such as no app handling
     * that scheme, falls back to the web page. Unlike the other openers, this intent carries no
     * NEW_TASK flag.
     */
    public static void openPlayStoreApp(final Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception ex) {
            TrLog.logException(ex);
            openPlayStoreWeb(context);
        }
    }

    public static void openPlayStoreWeb(final Context context) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    /**
     * Builds and starts the feedback email through the EmailComposer chain. Any failure while
     * building or starting it shows the generic error toast.
     */
    public static void sendFeedbackEmail(final Context context) {
        try {
            EmailComposer.from(context)
                    .to("feedback@app.example")
                    .subject(context.getResources().getString(R.string.app_name) + " Feedback")
                    .body("Enter Your Feedback Here")
                    .chooserTitle("Send Email")
                    .start();
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    /**
     * Writes the report from CrashReportBuilder into a new temporary file in the external cache
     * directory and attaches it to the email. The file is not deleted here. A null external cache
     * dir makes createTempFile use the default temporary directory.
     */
    public static void sendIssueReport(Context context, final Throwable ex) {
        try {
            String issueReport = CrashReportBuilder.build(ex);
            File file = File.createTempFile("tr-issue-details-", ".txt", context.getExternalCacheDir());
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(issueReport);
            }
            EmailComposer.from(context)
                    .to("feedback@app.example")
                    .subject(context.getResources().getString(R.string.app_name) + " Issue")
                    .body("Please describe your issue here\n\n")
                    .attach(file)
                    .chooserTitle("Send Email")
                    .start();
        } catch (Exception outerEx) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(outerEx);
        }
    }

    /**
     * Serializes both objects with Gson, then re-parses each JSON string with JSONObject to
     * pretty-print it with an indent of 4. Gson writes a null object as the text "null", and that
     * text goes into the report unformatted. The report is saved to a temporary cache file and
     * attached to the email.
     */
    public static void sendSubscriptionReport(Context context, final Product productDetails, final PurchaseHolder purchaseHolder) {
        try {
            String productDetailsJson = new Gson().toJson(productDetails);
            String productPurchasedDetailsJson = new Gson().toJson(purchaseHolder);
            String issueReport = "";
            if (productDetailsJson != null && !productPurchasedDetailsJson.isEmpty() && !productDetailsJson.equals("null")) {
                JSONObject productDetailsObject = new JSONObject(productDetailsJson);
                issueReport += ("ProductDetails: \n\n") + productDetailsObject.toString(4);
            } else issueReport += ("ProductDetails: \n\n") + productDetailsJson;
            if (productPurchasedDetailsJson != null && !productPurchasedDetailsJson.isEmpty() && !productPurchasedDetailsJson.equals("null")) {
                JSONObject purchaseDetailsObject = new JSONObject(productPurchasedDetailsJson);
                issueReport += "\n\n\n" + ("PurchasedProductDetails: \n\n") + purchaseDetailsObject.toString(4);
            } else issueReport += "\n\n\n" + ("PurchasedProductDetails: \n\n") + productPurchasedDetailsJson;
            File file = File.createTempFile("tr-subscription-details-", ".txt", context.getExternalCacheDir());
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(issueReport);
            }
            EmailComposer.from(context)
                    .to("feedback@app.example")
                    .subject(context.getResources().getString(R.string.app_name) + " Premium User Issue")
                    .body("Please describe your issue here\n\n")
                    .attach(file)
                    .chooserTitle("Send Email")
                    .start();
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    /**
     * Sends a fixed promotional subject and text through a share chooser.
     */
    public static void shareApp(final Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Download Text Repeater Android App");
            intent.putExtra(Intent.EXTRA_TEXT, "Hey, I download an amazing app! Text Repeater, This app create repeated message for you, Download it from Google Play Store: " + "http://play.google.com/store/apps/details?id=" + "com.example.textrepeater");
            context.startActivity(Intent.createChooser(intent, "Share Text Repeater Android App!"));
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.err_some_think_wrong), Toast.LENGTH_SHORT).show();
            TrLog.logException(ex);
        }
    }

    /**
     * Empty text shows a toast instead of sharing. Any exception, including from a null
     * textContent, shows the share data-limit toast.
     */
    public static void shareText(final Context context, final String textContent) {
        try {
//check for empty
            if (textContent.length() > 0) {
                Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
                shareAppIntent.setType("text/plain");
//Add text into intent
                shareAppIntent.putExtra(Intent.EXTRA_TEXT, textContent);
//Open share chooser
                context.startActivity(Intent.createChooser(shareAppIntent, "Share Message"));
            } else showShortToastResource(context, R.string.err_no_content_for_sharing);
        } catch (Exception ex) {
            showLongToastResource(context, R.string.err_above_data_limit_for_share);
            TrLog.logException(ex);
        }
    }

    /**
     * Resolves the string resource before showing it. The short variant below differs only in
     * duration.
     */
    public static void showLongToastResource(final Context context, final int resIdContent) {
        Toast.makeText(context, context.getString(resIdContent), Toast.LENGTH_LONG).show();
    }

    public static void showShortToastResource(final Context context, final int resIdContent) {
        Toast.makeText(context, context.getString(resIdContent), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the given text as is, with no resource lookup.
     */
    public static void showLongToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
