/*
 * Lists styled text variants, each with its name, its output and buttons to copy or share that
 * output. The list starts empty, and setItems replaces it through a DiffUtil pass with
 * CrazyTextItemDiffCallback and dispatches the changes. RecyclerView binds through
 * onBindViewHolder, then bindItem, then the holder's bindWord, which sets both texts and replaces
 * both click listeners with ones that capture the current item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.CrazyTextItemBinding;

import diff.CrazyTextItemDiffCallback;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import models.CrazyTextItem;

public class WordAdapter extends RecyclerView.Adapter {
    private final List<CrazyTextItem> items = new ArrayList<>();

    public void bindItem(WordViewHolder holder, int position) {
        holder.bindWord(items.get(position));
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(CrazyTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<CrazyTextItem> newItems) {
        // calculateDiff is called while items still holds the old rows. The list is replaced afterwards,
        // then diffResult.dispatchUpdatesTo(this) runs. A null list throws NullPointerException at addAll.
        DiffUtil.DiffResult
                diffResult = DiffUtil.calculateDiff(
                new CrazyTextItemDiffCallback(this.items, newItems)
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
        bindItem((WordViewHolder) holder, position);
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        private final CrazyTextItemBinding binding;

        WordViewHolder(CrazyTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Copies getOutput, not getName, so the variant's name is never placed on the clipboard.
         */
        private static void copyWord(CrazyTextItem crazyTextItem, View view) {
            AppUtils.copyToClipboard(view.getContext(), crazyTextItem.getOutput());
        }

        /**
         * Shares the same getOutput text that the copy button uses.
         */
        private static void shareWord(CrazyTextItem crazyTextItem, View view) {
            AppUtils.shareText(view.getContext(), crazyTextItem.getOutput());
        }

        public void bindWord(CrazyTextItem crazyTextItem) {
            this.binding.tvTextType.setText(crazyTextItem.getName());
            this.binding.tvOutput.setText(crazyTextItem.getOutput());
            // Both listeners are replaced on each bind, so a recycled holder acts on the item it
            // shows now.
            this.binding.iBtnClipBoard.setOnClickListener(v -> copyWord(crazyTextItem, v));
            this.binding.iBtnShare.setOnClickListener(v -> shareWord(crazyTextItem, v));
        }
    }
}
