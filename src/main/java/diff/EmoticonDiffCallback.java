/*
 * Diffs emoticon rows by their text and redraws a row when its label list changed.
 */
package diff;

import java.util.List;

import models.Emoticon;

public class EmoticonDiffCallback extends ListDiffCallback<Emoticon> {

    public EmoticonDiffCallback(List<Emoticon> oldItems, List<Emoticon> newItems) {
        super(oldItems, newItems);
    }

    @Override
    protected boolean isSameItem(Emoticon oldItem, Emoticon newItem) {
        return oldItem.getText().equals(newItem.getText());
    }

    @Override
    protected boolean isSameContent(Emoticon oldItem, Emoticon newItem) {
        // List equality, so the labels must match in the same order.
        return oldItem.getLabels().equals(newItem.getLabels());
    }
}
