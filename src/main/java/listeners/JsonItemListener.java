/*
 * Receives the JSON object of the tapped list item.
 */
package listeners;

import org.json.JSONObject;

public interface JsonItemListener {

    void onItemClick(JSONObject object);
}
