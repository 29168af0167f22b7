/*
 * Loads a JSON object from a password-protected zip archive in the app assets into a static field,
 * then hands out named sections of it. loadConfig builds the asset path from two string resources
 * and gets the password from decodeString. decryptStream then reads the first archive entry into
 * memory as text. Every getter returns null until loadConfig has succeeded, so loadConfig must run
 * first, and failures are logged rather than thrown.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import com.jalrorex.textrepeater.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.TrLog;

import net.lingala.zip4j.io.inputstream.ZipInputStream;

public abstract class RemoteConfig {

    /**
     * Stays null until a parse succeeds, and is shared by every getter.
     */
    private static JSONObject config;

    // Reads the password-protected config archive from the assets and parses its JSON content.
    public static void loadConfig(Context context) {
        try {
            final String name = context.getString(R.string.ckd);
            final InputStream stream = AppUtils.openAsset(context, context.getString(R.string.assets_files)
                    + name + ".zip");
            if (stream != null) {
                final String data = decryptStream(stream, decodeString(context.getString(R.string.csd)));
                // A null result means decryption or reading failed, which leaves any earlier
                // config in place.
                if (data != null) {
                    config = new JSONObject(data);
                }
            }
        } catch (Exception e) {
            // Every failure here, malformed JSON included, is only logged, so callers must cope
            // with getters returning null.
            TrLog.logException(e);
        }
    }

    public static String decryptStream(InputStream stream, String password) {
        ZipInputStream zipFile = null;
        try {
            zipFile = new ZipInputStream(stream, password.toCharArray());
            // Only the first entry is read, and an archive with no entries yields null.
            if (zipFile.getNextEntry() != null) {
                return AppUtils.readAll(copyToInputStream(zipFile));
            }
        } catch (Exception e) {
            TrLog.logException(e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    TrLog.logException(e);
                }
            }
        }
        return null;
    }

    private static InputStream copyToInputStream(ZipInputStream zipFile) throws IOException {
        final byte[] buffer = new byte[4096];
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        int readLen;
        // Copies the whole entry in 4096-byte chunks until read reports -1 at its end.
        while ((readLen = zipFile.read(buffer)) != -1) {
            os.write(buffer, 0, readLen);
        }
        return new ByteArrayInputStream(os.toByteArray());
    }

    public static String decodeString(String val) {
        Charset charset = StandardCharsets.UTF_8;
        String res;
        // Base64 decoding uses NO_WRAP, then the text goes through SecretDecoder, with UTF-8 used
        // for both conversions.
        res = new String(Base64.decode(val, Base64.NO_WRAP), charset);
        return new String(SecretDecoder.decode(res), charset);
    }

    public static JSONArray getBoldFont() throws JSONException {
        // Each getter throws JSONException when config is loaded but the key is missing or holds
        // another type.
        return config != null ? config.getJSONArray("boldFont") : null;
    }

    public static JSONObject getRepeatedLetters() throws JSONException {
        return config != null ? config.getJSONObject("repeatedLetters") : null;
    }

    public static JSONObject getEmojiBase() throws JSONException {
        return config != null ? config.getJSONObject("emojiBase") : null;
    }

    public static JSONObject getEmoticons() throws JSONException {
        return config != null ? config.getJSONObject("emoticons") : null;
    }

    public static JSONObject getCrazyText() throws JSONException {
        return config != null ? config.getJSONObject("crazyText") : null;
    }
}
