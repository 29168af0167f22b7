/*
 * Lists JSON objects as clickable rows. Each row's label is a fixed string resource passed through
 * TextStyler.replaceCharsWithJson with that row's object. A tap hands the row's object to the
 * listener set through setListener. setItems replaces the rows through a DiffUtil pass that uses
 * JsonDiffCallback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.jalrorex.textrepeater.R;

import app.repeater.TextStyler;

import app.ui.binding.ConvertToItemBinding;

import diff.JsonDiffCallback;

import listeners.JsonItemListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JsonAdapter extends RecyclerView.Adapter {
    /**
     * Passed to the holder on each bind and captured there, so a listener set after rows appear
     * reaches only the rows bound after that.
     */
    private JsonItemListener listener;
    private final List<JSONObject> items = new ArrayList<>();

    public void bindItem(JsonViewHolder holder, int position) {
        // The holder receives both the object and the listener, so each bind replaces the row's
        // click handler with one for the row it shows now.
        holder.bindObject(items.get(position), this.listener);
    }

    @Override
    public JsonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JsonViewHolder(ConvertToItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(JsonItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<JSONObject> newItems) {
        // calculateDiff is called while items still holds the old rows. They are replaced only afterwards,
        // then calculateDiff.dispatchUpdatesTo(this) runs.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(
                new JsonDiffCallback(this.items, newItems)
        );
        this.items.clear();
        this.items.addAll(newItems);

        calculateDiff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((JsonViewHolder) holder, position);
    }

    public static class JsonViewHolder extends RecyclerView.ViewHolder {
        private final ConvertToItemBinding binding;

        public JsonViewHolder(ConvertToItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The view argument is not used. Only the captured object is reported.
         */
        private static void notifyListener(JsonItemListener listener, JSONObject object, View view) {
            listener.onItemClick(object);
        }

        public void bindObject(JSONObject object, JsonItemListener listener) {
            // The label is rebuilt on each bind from R.string.lbl_abcd and the row's object, so
            // the shown text depends on that object.
            this.binding.convertToLabel.setText(TextStyler.replaceCharsWithJson(
                    getContext().getString(R.string.lbl_abcd), object));
            this.binding.container.setOnClickListener(view -> notifyListener(listener, object, view));
        }

        public Context getContext() {
            return this.binding.getRoot().getContext();
        }
    }
}
