/*
 * Resolves a config pointer to an asset archive named by its "sfw" entry, opens it, and decrypts
 * it with the key decoded from "pd". Every failure is thrown, so the loaders built on it fail
 * their Single instead of getting null.
 */
package app.text.generator;

import android.content.Context;

import com.jalrorex.textrepeater.R;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.RemoteConfig;
import app.util2.AppUtils;

/**
 * Reads the content archive that a config entry ({"sfw": name, "pd": key}) points to, the same
 * way as ConvertFragment.loadMap and RandomTextFactory.loadWordList.
 */
abstract class ContentArchive {

    /**
     * Fails when the config was not loaded or the archive cannot be read.
     */
    static String read(Context context, JSONObject pointer) throws JSONException, FileNotFoundException {
        if (pointer == null) {
            throw new JSONException("The content config is not loaded");
        }
        // The path is the assets folder string, then the "sfw" name, then ".zip".
        String assetPath = context.getString(R.string.assets_files) + pointer.getString("sfw") + ".zip";
        InputStream in = AppUtils.openAsset(context, assetPath);
        String content = in == null ? null : RemoteConfig.decryptStream(in, RemoteConfig.decodeString(pointer.getString("pd")));
        // Both a missing asset and a failed decryption end up here.
        if (content == null) {
            throw new FileNotFoundException("Cannot read " + assetPath);
        }
        return content;
    }
}
