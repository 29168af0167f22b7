package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;

import app.ui.binding.FeatureItemBinding;

import model.FeatureItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares features across two plans, with one checkbox icon per plan in each row.
 */
public class CheckItemAdapter extends RecyclerView.g_2 {
    private final List<FeatureItem2> items;

    public CheckItemAdapter(List<FeatureItem2> featureItems) {
        // Copies the given list, so later changes to the caller's list never reach this adapter.
        ArrayList<FeatureItem2> arrayList = new ArrayList<>();
        this.items = arrayList;
        arrayList.clear();
        this.items.addAll(featureItems);
    }

    public void bindItem(CheckItemViewHolder holder, int position) {
        holder.bindCheckItem(this.items.get(position));
    }

    @Override
    public CheckItemViewHolder r(ViewGroup parent, int viewType) {
        FeatureItemBinding inflate = FeatureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CheckItemViewHolder(inflate);
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void p(RecyclerView.d0_2 holder, int position) {
        bindItem((CheckItemViewHolder) holder, position);
    }

    public static class CheckItemViewHolder extends RecyclerView.d0_2 {
        private final FeatureItemBinding binding;

        public CheckItemViewHolder(FeatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindCheckItem(FeatureItem2 item) {
            this.binding.featureNameText.setText(this.binding.getRoot().getContext().getString(item.getNameRes()));
            this.binding.featureIcon.setImageResource(item.getIconRes());
            // Each icon is set in both branches because a recycled holder would otherwise keep the
            // previous row's checkbox.
            if (item.isInPremium()) {
                this.binding.premiumIcon.setImageResource(R.drawable.ic_check_box);
            } else {
                this.binding.premiumIcon.setImageResource(R.drawable.ic_check_box_outline);
            }
            if (item.isInBasic()) {
                this.binding.basicIcon.setImageResource(R.drawable.ic_check_box);
            } else {
                this.binding.basicIcon.setImageResource(R.drawable.ic_check_box_outline);
            }
        }
    }
}
