/*
 * Shows question and answer pairs from FaqItem objects, one row for each item, and sets both texts
 * on every bind. The adapter keeps the caller's list itself and has no method to replace it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FaqItemBinding;

import java.util.List;

import models.FaqItem;

public class PairAdapter extends RecyclerView.Adapter {
    private final List<FaqItem> items;

    public PairAdapter(List<FaqItem> items) {
        // Keeps the caller's list itself. Later changes to it are only seen when rows rebind,
        // since nothing here notifies. A null list fails in getItemCount().
        this.items = items;
    }

    public void bindItem(PairViewHolder holder, int position) {
        // A position past the end of the caller's list throws here. The list can shrink without
        // notice because it is not copied.
        FaqItem item = this.items.get(position);
        // Both texts are set on every bind, so a recycled row never shows the answer of the item
        // it showed before.
        holder.binding.tvQuestion.setText(item.getQuestion());
        holder.binding.tvAnswer.setText(item.getAnswer());
    }

    @Override
    public PairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PairViewHolder(FaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PairViewHolder) holder, position);
    }

    static class PairViewHolder extends RecyclerView.ViewHolder {
        private final FaqItemBinding binding;

        PairViewHolder(FaqItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
