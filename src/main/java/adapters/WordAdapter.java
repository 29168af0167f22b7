package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import app.ui.binding.CrazyTextItemBinding;

import diff.CrazyTextItemDiffCallback;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import model.CrazyTextItem;

/**
 * Each row shows a CrazyTextItem's label and text, with copy and share buttons.
 */
public class WordAdapter extends RecyclerView.g_2 {
    private final List<CrazyTextItem> items = new ArrayList<>();

    public void bindItem(WordViewHolder holder, int position) {
        holder.bindWord(items.get(position));
    }

    @Override
    public WordViewHolder r(ViewGroup parent, int viewType) {
        CrazyTextItemBinding inflate = CrazyTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WordViewHolder(inflate);
    }

    public void setItems(List<CrazyTextItem> newItems) {
        // f_2.a is called while items still holds the old rows. The list is replaced afterwards,
        // then diffResult.e(this) runs. A null list throws NullPointerException at addAll.
        f_2.c_2
                diffResult = f_2.a(
                new CrazyTextItemDiffCallback(this.items, newItems)
        );
        this.items.clear();
        this.items.addAll(newItems);
        diffResult.e(this);
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void p(RecyclerView.d0_2 holder, int position) {
        bindItem((WordViewHolder) holder, position);
    }

    public static class WordViewHolder extends RecyclerView.d0_2 {
        private final CrazyTextItemBinding binding;

        WordViewHolder(CrazyTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void copyWord(CrazyTextItem crazyTextItem, View view) {
            AppUtils.copyToClipboard(view.getContext(), crazyTextItem.getText());
        }

        private static void shareWord(CrazyTextItem crazyTextItem, View view) {
            AppUtils.shareText(view.getContext(), crazyTextItem.getText());
        }

        public void bindWord(CrazyTextItem crazyTextItem) {
            this.binding.textTypeText.setText(crazyTextItem.getLabel());
            this.binding.outputText.setText(crazyTextItem.getText());
            // Both listeners capture this item, so copy and share use the text bound here.
            this.binding.clipboardButton.setOnClickListener(v -> copyWord(crazyTextItem, v));
            this.binding.shareButton.setOnClickListener(v -> shareWord(crazyTextItem, v));
        }
    }
}
