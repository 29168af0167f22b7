/*
 * Reads the emoticon archive off the main thread into one Emoticon per entry, holding its text and
 * labels. A malformed entry fails the whole load.
 */
package app.text.generator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.RemoteConfig;
import models.Emoticon;

/**
 * Loads the ASCII emoticons: an array of {"t": emoticon, "l": [label, ...]}.
 */
public abstract class EmoticonLoader {

    public static Single<List<Emoticon>> load(Context context) {
        return Single.fromCallable(() -> {
            JSONArray array = new JSONArray(ContentArchive.read(context, RemoteConfig.getEmoticons()));
            List<Emoticon> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // Labels go through the same list conversion as the emoji keywords.
                items.add(new Emoticon(entry.getString("t"), EmojiLoader.strings(entry.getJSONArray("l"))));
            }
            return items;
        }).subscribeOn(Schedulers.io());
    }
}
