/*
 * Lists emoticons. Each row shows the emoticon's labels joined by " | " and its text, with two
 * buttons that copy the text to the clipboard or share it. The list starts empty and is filled by
 * setItems, which runs a DiffUtil pass with EmoticonDiffCallback. Each bind replaces both button
 * listeners with ones that capture the row's item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.AsciiEmoticonsItemBinding;

import diff.EmoticonDiffCallback;

import models.Emoticon;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PhraseAdapter extends RecyclerView.Adapter {
    private final List<Emoticon> items = new ArrayList<>();

    public void bindItem(PhraseViewHolder holder, int position) {
        holder.bindPhrase(items.get(position));
    }

    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhraseViewHolder(AsciiEmoticonsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<Emoticon> newItems) {
        // A null list is ignored and the current rows stay. Otherwise calculateDiff is called before items
        // is replaced, and diffResult.dispatchUpdatesTo(this) runs last.
        if (newItems != null) {
            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(
                    new EmoticonDiffCallback(this.items, newItems)
            );
            this.items.clear();
            this.items.addAll(newItems);

            calculateDiff.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PhraseViewHolder) holder, position);
    }

    static class PhraseViewHolder extends RecyclerView.ViewHolder {
        private final AsciiEmoticonsItemBinding binding;

        PhraseViewHolder(AsciiEmoticonsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The clicked view supplies the context, so the holder needs no context of its own.
         */
        private static void copyPhrase(Emoticon phrase, View view) {
            AppUtils.copyToClipboard(view.getContext(), phrase.getText());
        }

        private static void sharePhrase(Emoticon phrase, View view) {
            AppUtils.shareText(view.getContext(), phrase.getText());
        }

        public void bindPhrase(Emoticon phrase) {
            // For example, the labels "happy" and "smile" are shown as "happy | smile".
            this.binding.textTypeLabel.setText(String.join(" | ", phrase.getLabels()));
            this.binding.outputText.setText(phrase.getText());
            // Listeners are replaced on each bind, so a recycled holder copies and shares the item
            // it shows now.
            this.binding.clipBoardButton.setOnClickListener(v -> copyPhrase(phrase, v));
            this.binding.shareButton.setOnClickListener(v -> sharePhrase(phrase, v));
        }
    }
}
