/*
 * Builds a text block from a JSON layout map, where each entry is a list of [type, count] steps
 * that repeat a key string, a run of spaces, or newlines.
 */
package app.repeater;

import android.graphics.Paint;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.TrLog;

public class RepeatFormatter {
    private final JSONObject json;

    public RepeatFormatter(JSONObject mapObj) {
        json = mapObj;
    }

    // Spaces roughly matching the drawn width of the first character
    private static String spacesFor(String item) {
        if (!TextUtils.isEmpty(item)) {
            StringBuilder builder = new StringBuilder();
            float w = new Paint().measureText(item, 0, 1);
            // Width is measured with a default Paint, not the view's, and the loop runs noSpaces +
            // 1 times; e.g. a width of 9 gives noSpaces 3 and so 4 spaces.
            int noSpaces = Math.round(w / 3f);
            for (int i = 0; i <= noSpaces; i++)
                builder.append(" ");

            return builder.toString();
        }

        return "";
    }

    public String expandLayout(String item, String key) {
        String newText = "";
        String spaces = spacesFor(key);

        try {
            if (json.has(item)) {

                JSONArray layouts = json.getJSONArray(item);
                int len = layouts.length();

                for (int i = 0; i < len; i++) {
                    JSONArray values = layouts.optJSONArray(i);
                    int type = values.getInt(0);
                    int noOfTimes = values.getInt(1);

                    // Types other than 0, 1 and 2 are skipped, and an item missing from the map
                    // returns an empty string.
                    switch (type) {
                        case 0:
                            for (int j = 0; j < noOfTimes; j++)
                                newText += key;
                            break;

                        case 1:
                            for (int j = 0; j < noOfTimes; j++)
                                newText += spaces;
                            break;

                        case 2:
                            for (int j = 0; j < noOfTimes; j++)
                                newText += "\n";
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the walk and returns whatever was built before it.
            TrLog.logException(e);
        }

        return newText;
    }
}
