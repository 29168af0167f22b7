/*
 * Shows style objects as rows, each with a check box, and tracks which style ids are checked.
 * setItems replaces the list and seeds the checked set from the loader's "selected" flags.
 * Toggling a check box then edits the set directly, and getSelectedItems returns a copy. Selection
 * is kept by id rather than by row, so recycled rows show the right state.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.repeater.TextStyler;

import app.ui.binding.ListSelectCrazyTextBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The styles to pick from, each with its check box, its sample output and its name.
 */
public class CrazyTextAdapter extends RecyclerView.Adapter {
    private final List<JSONObject> items = new ArrayList<>();
    /**
     * After setItems strips the flags, this set is the only record of which styles are selected.
     */
    private final Set<String> selectedIds = new HashSet<>();

    /**
     * The styles marked "selected" by the loader start checked; the mark itself is dropped so
     * that the sample shows only the style's characters.
     */
    public void setItems(List<JSONObject> newItems) {
        items.clear();
        // The previous selection is dropped, so only the new list's marks count.
        selectedIds.clear();
        for (JSONObject item : newItems) {
            if (item.optBoolean("selected")) {
                selectedIds.add(item.optString("id"));
            }
            item.remove("selected");
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * The ids of the checked styles.
     */
    public Set<String> getSelectedItems() {
        return new HashSet<>(selectedIds);
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(ListSelectCrazyTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        String id = item.optString("id");
        ListSelectCrazyTextBinding binding = ((SelectViewHolder) holder).binding;
        binding.textTypeText.setText(item.optString("name"));
        binding.outputText.setText(TextStyler.joinValues(item));
        // Clearing the listener first stops setChecked on a recycled row from firing the previous
        // row's listener and toggling another style's id.
        binding.selectCheckBox.setOnCheckedChangeListener(null);
        binding.selectCheckBox.setChecked(selectedIds.contains(id));
        // id is captured at bind time, so a toggle always applies to the style this row now shows.
        binding.selectCheckBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                selectedIds.add(id);
            } else {
                selectedIds.remove(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {
        private final ListSelectCrazyTextBinding binding;

        SelectViewHolder(ListSelectCrazyTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
