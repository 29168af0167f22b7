/*
 * Keeps the ordered list of characters behind a RecyclerView in step with the view. Each change
 * (add, move, or delete from a row's button) updates the list, sends the matching RecyclerView
 * notification, and then runs onChanged so the owner can react to the new order. getItems hands
 * out a copy.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RepeatedLetterItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The characters chosen to draw the repeated letters with, used in list order. Each row deletes
 * itself, and rows are reordered by dragging.
 */
public class CharListAdapter extends RecyclerView.Adapter {
    private final List<String> items = new ArrayList<>();
    /**
     * Runs after every add, move and delete, once the view has already been notified.
     */
    private final Runnable onChanged;

    public CharListAdapter(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public List<String> getItems() {
        // A copy, so a caller's changes never reach the adapter's list.
        return new ArrayList<>(items);
    }

    public void addItem(String item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        onChanged.run();
    }

    public void moveItem(int from, int to) {
        // Exchanges the two entries. For neighbours such as 2 and 3, this gives the same result as
        // a move.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        onChanged.run();
    }

    private void removeItem(int position) {
        // A tap on a row that has already left the adapter reports position -1
        // (RecyclerView.NO_POSITION), and such taps are ignored here.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        onChanged.run();
    }

    @Override
    public CharViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CharViewHolder(RepeatedLetterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharViewHolder charHolder = (CharViewHolder) holder;
        charHolder.binding.tvChar.setText(items.get(position));
        // The position is read when the row is clicked, not when it is bound, because earlier
        // deletions shift rows without rebinding them.
        charHolder.binding.btnDeleteItem.setOnClickListener(v -> removeItem(charHolder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CharViewHolder extends RecyclerView.ViewHolder {
        private final RepeatedLetterItemBinding binding;

        CharViewHolder(RepeatedLetterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
