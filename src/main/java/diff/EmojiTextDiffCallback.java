/*
 * Diffs emoji-text rows by object identity and redraws a row only when its output changed.
 */
package diff;

import java.util.List;

import models.EmojiText;

/**
 * A reused word keeps its row, and with it the emoji picked for it.
 */
public class EmojiTextDiffCallback extends ListDiffCallback<EmojiText> {

    public EmojiTextDiffCallback(List<EmojiText> oldItems, List<EmojiText> newItems) {
        super(oldItems, newItems);
    }

    @Override
    protected boolean isSameItem(EmojiText oldItem, EmojiText newItem) {
        // Uses identity, not equals, so a newly created object is always a new row even if it
        // looks equal.
        return oldItem == newItem;
    }

    @Override
    protected boolean isSameContent(EmojiText oldItem, EmojiText newItem) {
        return oldItem.getOutput().equals(newItem.getOutput());
    }
}
