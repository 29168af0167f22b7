/*
 * Adapts two lists to DiffUtil's position-based callback. The sizes come from the lists, and each
 * position pair is looked up and passed to the two typed comparisons the subclasses supply. The
 * lists are used as given, not copied, so they must not change while DiffUtil is running.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares an adapter's old rows with its new ones; the subclasses say when two rows are the
 * same item and when an item's shown content is unchanged.
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> oldItems;
    private final List<T> newItems;

    protected ListDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    protected abstract boolean isSameItem(T oldItem, T newItem);

    protected abstract boolean isSameContent(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this first, and only pairs judged to be the same item reach
        // areContentsTheSame.
        return isSameItem(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isSameContent(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
