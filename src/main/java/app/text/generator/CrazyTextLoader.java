/*
 * Builds style lists off the main thread. Both loads read the crazy-text archive, take its
 * "styles" array, and mark each style "selected" when its id is in the set saved under the
 * caller's key. The pick list keeps every style, while the second overload keeps only the marked
 * ones. Read and parse errors reach the subscriber as errors.
 */
package app.text.generator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.RemoteConfig;
import app.prefs.PreferenceStore;

/**
 * Loads the crazy-text styles. Each style is a JSON object with "name", "id", "hasMap" and, for
 * a map style, one key per character it restyles.
 */
public abstract class CrazyTextLoader {

    /**
     * Emits the styles in stored order, only the map styles when mapOnly is set. Each style is
     * marked "selected" when its id is in the set saved under key (defaultIds when none is
     * saved); a saved id that no style has is passed over.
     */
    public static Single<List<JSONObject>> load(Context context, String key, boolean mapOnly, Set<String> defaultIds) {
        return Single.fromCallable(() -> {
            // The saved set is read at subscription time on the io thread, so each new
            // subscription sees the latest saved choice.
            Set<String> savedIds = PreferenceStore.getStringSet(context, key, defaultIds);
            JSONArray styles = new JSONObject(ContentArchive.read(context, RemoteConfig.getCrazyText()))
                    .getJSONArray("styles");
            List<JSONObject> result = new ArrayList<>();
            for (int i = 0; i < styles.length(); i++) {
                JSONObject style = styles.getJSONObject(i);
                // A style without "hasMap" makes getBoolean throw and fails the whole load, but
                // only when mapOnly is set.
                if (mapOnly && !style.getBoolean("hasMap")) {
                    continue;
                }
                style.put("selected", savedIds.contains(style.getString("id")));
                result.add(style);
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits only the styles saved under key (defaultIds when none is saved), in stored order.
     */
    public static Single<List<JSONObject>> load(Context context, String key, Set<String> defaultIds) {
        // mapOnly is false here, so only the saved set decides. For example, with {"a","c"} saved
        // and styles a, b, c stored, it emits a and then c.
        return load(context, key, false, defaultIds).map(styles -> {
            List<JSONObject> saved = new ArrayList<>();
            for (JSONObject style : styles) {
                if (style.getBoolean("selected")) {
                    saved.add(style);
                }
            }
            return saved;
        });
    }
}
