package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FaqItemBinding;

import java.util.List;

import model.FaqItem;

/**
 * Shows question and answer pairs from a list fixed at construction.
 */
public class PairAdapter extends RecyclerView.g_2 {
    private final List<FaqItem> items;

    public PairAdapter(List<FaqItem> items) {
        // Keeps the caller's list itself. Later changes to it are only seen when rows rebind,
        // since nothing here notifies. A null list fails in c().
        this.items = items;
    }

    public void bindItem(PairViewHolder holder, int position) {
        FaqItem item = this.items.get(position);
        holder.binding.questionText.setText(item.getQuestion());
        holder.binding.answerText.setText(item.getAnswer());
    }

    @Override
    public PairViewHolder r(ViewGroup parent, int viewType) {
        FaqItemBinding inflate = FaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PairViewHolder(inflate);
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void p(RecyclerView.d0_2 holder, int position) {
        bindItem((PairViewHolder) holder, position);
    }

    static class PairViewHolder extends RecyclerView.d0_2 {
        private final FaqItemBinding binding;

        PairViewHolder(FaqItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
