/*
 * Holds a list of strings shown one per row. joinText concatenates them all in order with no
 * separator to rebuild the full output. setItems replaces the list through a DiffUtil pass with
 * StringDiffCallback, and bindItem only sets each row's text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.ListRepeatedLettersOutputBinding;

import diff.StringDiffCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 and joinText gives an empty result until setItems
     * runs.
     */
    private final List<String> items = new ArrayList();

    static class StringViewHolder extends RecyclerView.ViewHolder {
        private final ListRepeatedLettersOutputBinding binding;

        public StringViewHolder(ListRepeatedLettersOutputBinding listRepeatedLettersOutputBinding) {
            super(listRepeatedLettersOutputBinding.getRoot());
            this.binding = listRepeatedLettersOutputBinding;
        }
    }

    /**
     * Reads the adapter's current list rather than the views, so rows scrolled off screen are
     * included. For example, rows "ab" and "c" give "abc".
     */
    public String joinText() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        return sb.toString();
    }

    public void bindItem(StringViewHolder holder, int pos) {
        // A row holds only text and sets no listeners, so rebinding needs nothing else reset.
        holder.binding.charOutputText.setText(this.items.get(pos));
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StringViewHolder(ListRepeatedLettersOutputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * calculateDiff runs while items still holds the old rows. The list is replaced afterwards, then
     * diffResult.dispatchUpdatesTo(this) runs. A null list throws NullPointerException at addAll.
     */
    public void setItems(List<String> newItems) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new StringDiffCallback(this.items, newItems)
        );
        this.items.clear();
        this.items.addAll(newItems);

        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StringViewHolder) holder, position);
    }
}
