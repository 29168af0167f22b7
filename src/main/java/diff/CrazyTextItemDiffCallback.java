/*
 * Lets DiffUtil track crazy-text rows by id and redraw a row only when its name or output changed.
 */
package diff;

import java.util.List;
import java.util.Objects;

import models.CrazyTextItem;

public class CrazyTextItemDiffCallback extends ListDiffCallback<CrazyTextItem> {

    public CrazyTextItemDiffCallback(List<CrazyTextItem> oldItems, List<CrazyTextItem> newItems) {
        super(oldItems, newItems);
    }

    @Override
    protected boolean isSameItem(CrazyTextItem oldItem, CrazyTextItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean isSameContent(CrazyTextItem oldItem, CrazyTextItem newItem) {
        // Objects.equals accepts null on either side, and other fields never trigger a redraw.
        return Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getOutput(), newItem.getOutput());
    }
}
