/*
 * Diffs text rows where the text is the whole identity, so a changed string is a remove plus an
 * insert, never an in-place update.
 */
package diff;

import java.util.List;

/**
 * Text rows: rows with the same text are one item, and unchanged.
 */
public class StringDiffCallback extends ListDiffCallback<String> {

    public StringDiffCallback(List<String> oldItems, List<String> newItems) {
        super(oldItems, newItems);
    }

    @Override
    protected boolean isSameItem(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    protected boolean isSameContent(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }
}
