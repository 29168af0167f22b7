/*
 * Backs a spinner with a JSONArray and shows each object's "mvd" string in both the closed view
 * and the drop-down list. The ArrayAdapter base is built with no layout resource and no items, so
 * getCount and getItem read the array directly. getView and getDropDownView share bindView, which
 * inflates a row or reuses one and then sets its text.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.ui.binding.BoldTypeSpinnerItemBinding;

import app.util2.TrLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayAdapter extends ArrayAdapter<JSONObject> {
    private final JSONArray jsonItems;
    /**
     * Holds the binding of the row bound most recently, not one binding per row. bindView sets it
     * from a new inflate or from the reused view's tag before writing text.
     */
    private BoldTypeSpinnerItemBinding binding;

    public JsonArrayAdapter(Context context, JSONArray jsonObjects) {
        // The resource id is 0 because bindView inflates its own rows and never asks the base
        // class for a layout.
        super(context, 0);
        this.jsonItems = jsonObjects;
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                BoldTypeSpinnerItemBinding inflate = BoldTypeSpinnerItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                this.binding = inflate;
                convertView = inflate.getRoot();
                // Keep the binding with its view so a recycled view updates its own text
                convertView.setTag(inflate);
            } else if (convertView.getTag() instanceof BoldTypeSpinnerItemBinding) {
                this.binding = (BoldTypeSpinnerItemBinding) convertView.getTag();
            }
            // getItem returns null for an index the array cannot provide, and the row then keeps
            // its old text.
            JSONObject item = getItem(position);
            if (item != null) {
                // getString throws JSONException when "mvd" is missing. The exception is caught
                // below and logged, and the view is still returned.
                this.binding.textView.setText(item.getString("mvd"));
            }
        } catch (JSONException e) {
            TrLog.logException(e);
        }
        return convertView;
    }

    @Override
    public JSONObject getItem(int position) {
        try {
            // getJSONObject throws when the index is out of range or the element is not an object.
            // Any exception is logged and turned into null.
            return this.jsonItems.getJSONObject(position);
        } catch (Exception e) {
            TrLog.logException(e);
            return null;
        }
    }

    @Override
    public int getCount() {
        return this.jsonItems.length();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
