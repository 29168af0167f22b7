/*
 * Diffs JSON style rows by id and treats any change to the serialized object as a content change.
 */
package diff;

import java.util.List;

import org.json.JSONObject;

/**
 * Style rows are one item when they carry the same style id.
 */
public class JsonDiffCallback extends ListDiffCallback<JSONObject> {

    public JsonDiffCallback(List<JSONObject> oldItems, List<JSONObject> newItems) {
        super(oldItems, newItems);
    }

    @Override
    protected boolean isSameItem(JSONObject oldItem, JSONObject newItem) {
        return oldItem.optString("id").equals(newItem.optString("id"));
    }

    @Override
    protected boolean isSameContent(JSONObject oldItem, JSONObject newItem) {
        // The full serialized text is compared, so any added, removed or changed key marks the row
        // as changed.
        return oldItem.toString().equals(newItem.toString());
    }
}
