/*
 * Shows a text split into rows. A row with emoji options appears as a tappable card with its
 * chosen emoji, and any other row shows its text plainly. Tapping a card opens a single-choice
 * dialog over that row's options, and picking one stores the choice in the row object and updates
 * the card. joinEmojis concatenates every row's output in order to build the whole result.
 * setItems replaces the rows through a DiffUtil pass, and getItems returns the adapter's own list
 * rather than a copy.
 */
package adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.EmojiTranslateItemBinding;

import diff.EmojiTextDiffCallback;

import models.EmojiText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmojiPickerAdapter extends RecyclerView.Adapter {
    /**
     * The row objects are mutable. onItemPicked writes the selected index into them, so a choice
     * stays with its row across rebinds.
     */
    private final List<EmojiText> items = new ArrayList();

    static class EmojiPickerViewHolder extends RecyclerView.ViewHolder {
        private final EmojiTranslateItemBinding binding;

        public EmojiPickerViewHolder(EmojiTranslateItemBinding emojiTranslateItemBinding) {
            super(emojiTranslateItemBinding.getRoot());
            this.binding = emojiTranslateItemBinding;
        }

        public Context getContext() {
            return this.itemView.getContext();
        }
    }

    /**
     * Called from showPicker with current and this.items.get(current), so the index is written to
     * the same row whose emoji is then shown on the card.
     */
    private void onItemPicked(int position, EmojiPickerViewHolder holder, EmojiText emojiText, DialogInterface dialog, int which) {
        this.items.get(position).setSelectedIndex(which);
        holder.binding.selectedEmojiText.setText(emojiText.getSelectedEmoji());
        // The dialog closes as soon as a choice is made, so a single tap both picks an option and
        // closes the dialog.
        dialog.dismiss();
    }

    /**
     * which is not used. Cancelling only closes the dialog and leaves the row's choice unchanged.
     */
    private static void onCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showPicker(EmojiPickerViewHolder emojiPickerViewHolder, EmojiText emojiText, int position, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(emojiPickerViewHolder.getContext());
        builder.setTitle("Select Emoji");
        // The row's current selected index is preselected, so reopening the dialog shows the last
        // choice.
        builder.setSingleChoiceItems(emojiText.getOptions(), emojiText.getSelectedIndex(), (dialog, which) -> onItemPicked(position, emojiPickerViewHolder, emojiText, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel(dialog, which));
        builder.create().show();
    }

    public List<EmojiText> getItems() {
        return this.items;
    }

    /**
     * Outputs are appended with no separator. An empty list gives an empty result.
     */
    public String joinEmojis() {
        StringBuilder sb = new StringBuilder();
        Iterator<EmojiText> it = this.items.iterator();
        while (it.hasNext()) {
            sb.append(it.next().getOutput());
        }
        return sb.toString();
    }

    public void bindItem(EmojiPickerViewHolder holder, int position) {
        final EmojiText emojiText = this.items.get(position);
        if (emojiText.hasOptions()) {
            // The text and both visibilities are set on every bind because holders are recycled
            // between rows with options and rows without them.
            holder.binding.selectedEmojiText.setText(emojiText.getSelectedEmoji());
            holder.binding.selectedEmojiCard.setVisibility(View.VISIBLE);
            holder.binding.outputText.setVisibility(View.GONE);
            // Only rows with options get this listener. In the other branch the card is GONE, so a
            // listener left from an earlier row cannot be reached. The row is looked up when tapped,
            // as a diff may have moved it since it was bound.
            holder.binding.selectedEmojiCard.setOnClickListener(view -> {
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) showPicker(holder, this.items.get(current), current, view);
            });
        } else {
            // Plain rows show getText, while joinEmojis uses getOutput for every row.
            holder.binding.outputText.setText(emojiText.getText());
            holder.binding.outputText.setVisibility(View.VISIBLE);
            holder.binding.selectedEmojiCard.setVisibility(View.GONE);
        }
    }

    @Override
    public EmojiPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmojiPickerViewHolder(EmojiTranslateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<EmojiText> newItems) {
        // calculateDiff is called while items still holds the old rows. They are replaced afterwards, then
        // calculateDiff.dispatchUpdatesTo(this) runs.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(
                new EmojiTextDiffCallback(this.items, newItems)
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
        bindItem((EmojiPickerViewHolder) holder, position);
    }
}
