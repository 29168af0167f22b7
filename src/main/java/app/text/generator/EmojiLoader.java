/*
 * Reads the emoji archive off the main thread and turns each entry into an EmojiItem holding its
 * emoji and keyword list. The strings helper is shared with EmoticonLoader for the same
 * array-to-list step.
 */
package app.text.generator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.RemoteConfig;
import models.EmojiItem;

/**
 * Loads the emoji list: an array of {"e": emoji, "k": [keyword, ...]}.
 */
public abstract class EmojiLoader {

    public static Single<List<EmojiItem>> load(Context context) {
        // fromCallable delays the read until subscription, and subscribeOn runs it on the io
        // scheduler.
        return Single.fromCallable(() -> {
            JSONArray array = new JSONArray(ContentArchive.read(context, RemoteConfig.getEmojiBase()));
            List<EmojiItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // A missing "e" or "k" throws and fails the whole Single, not just this entry.
                items.add(new EmojiItem(entry.getString("e"), strings(entry.getJSONArray("k"))));
            }
            return items;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Keeps the array's order, and an empty array gives an empty list.
     */
    static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
