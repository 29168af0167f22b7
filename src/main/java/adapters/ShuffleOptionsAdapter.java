/*
 * Shows transformed versions of a text, each with a copy button and a share button. A row's label
 * comes from its position alone: 0 shuffles words, 1 shuffles characters within words, 2 does
 * both, 3 reverses words and 4 reverses the text. Outputs therefore match their labels only when
 * the caller supplies them in that order. setItems replaces the list through a DiffUtil pass with
 * StringDiffCallback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.util2.AppUtils;

import com.jalrorex.textrepeater.R;

import app.ui.binding.ListShuffleWordsBinding;

import diff.StringDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class ShuffleOptionsAdapter extends RecyclerView.Adapter {
    private final List<String> items = new ArrayList<>();

    /**
     * The clicked view supplies the context for the clipboard call.
     */
    private static void copyText(String text, View view) {
        AppUtils.copyToClipboard(view.getContext(), text);
    }

    private static void shareText(String text, View view) {
        AppUtils.shareText(view.getContext(), text);
    }

    public void bindItem(ShuffleViewHolder holder, int position) {
        // The label is chosen by position only and never from the item's content. For example, the
        // third row, at position 2, is always labelled as shuffling both characters and words.
        if (position == 0) {
            holder.setLabel(R.string.lbl_only_shuffle_words);
        } else if (position == 1) {
            holder.setLabel(R.string.lbl_only_shuffle_char_in_words);
        } else if (position == 2) {
            holder.setLabel(R.string.lbl_both_shuffle_char_words);
        } else if (position == 3) {
            holder.setLabel(R.string.reverse_words);
        } else if (position == 4) {
            holder.setLabel(R.string.reverse_text);
        }
        // item is captured by both listeners below, so copy and share act on the text that was
        // bound, even if the list changes without a rebind.
        String item = this.items.get(position);
        holder.binding.outputText.setText(item);
        holder.binding.clipboardButton.setOnClickListener(v -> copyText(item, v));
        holder.binding.shareButton.setOnClickListener(v -> shareText(item, v));
    }

    @Override
    public ShuffleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShuffleViewHolder(ListShuffleWordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<String> newItems) {
        // calculateDiff is called while items still holds the old rows. The list is replaced only
        // afterwards, then diffResult.dispatchUpdatesTo(this) runs. A null newItems throws NullPointerException at
        // addAll.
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
        bindItem((ShuffleViewHolder) holder, position);
    }

    public static class ShuffleViewHolder extends RecyclerView.ViewHolder {
        private final ListShuffleWordsBinding binding;

        public ShuffleViewHolder(ListShuffleWordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public Context getContext() {
            return this.binding.getRoot().getContext();
        }

        /**
         * Resolves resId through the row's own context and sets it as the label text.
         */
        public void setLabel(int resId) {
            this.binding.textTypeText.setText(getContext().getString(resId));
        }
    }
}
