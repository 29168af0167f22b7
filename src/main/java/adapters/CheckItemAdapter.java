/*
 * Shows a fixed list of feature rows, each with its name, its icon and two check-box icons that
 * mark whether the feature is in the premium tier and in the basic tier. The constructor copies
 * the given list, and no method changes the copy afterwards, so the rows stay the same once the
 * adapter is built. RecyclerView creates holders through onCreateViewHolder, and onBindViewHolder
 * casts each holder and passes it to bindItem, which hands the row's item to the holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;

import app.ui.binding.FeatureItemBinding;

import models.FeatureItem2;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAdapter extends RecyclerView.Adapter {
    private final List<FeatureItem2> items;

    public CheckItemAdapter(List<FeatureItem2> featureItems) {
        // The list is copied into a new ArrayList, so later changes to the caller's list are not
        // seen here. A null list throws NullPointerException in this constructor.
        this.items = new ArrayList<>(featureItems);
    }

    public void bindItem(CheckItemViewHolder holder, int position) {
        holder.bindCheckItem(this.items.get(position));
    }

    @Override
    public CheckItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckItemViewHolder(FeatureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckItemViewHolder) holder, position);
    }

    public static class CheckItemViewHolder extends RecyclerView.ViewHolder {
        private final FeatureItemBinding binding;

        public CheckItemViewHolder(FeatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindCheckItem(FeatureItem2 item) {
            // getNameRes is used as a string resource id and is resolved through the row's own
            // context.
            this.binding.tvFeatureName.setText(this.binding.getRoot().getContext().getString(item.getNameRes()));
            this.binding.ivFeatureIcon.setImageResource(item.getIconRes());
            // Both branches set an image, so a recycled holder never keeps the check state of the
            // row it showed before.
            if (item.isInPremium()) {
                this.binding.ivPremiumIcon.setImageResource(R.drawable.ic_check_box);
            } else {
                this.binding.ivPremiumIcon.setImageResource(R.drawable.ic_check_box_outline);
            }
            // The basic tier is decided on its own, so a feature can be checked in both tiers, in
            // one or in neither.
            if (item.isInBasic()) {
                this.binding.ivBasicIcon.setImageResource(R.drawable.ic_check_box);
            } else {
                this.binding.ivBasicIcon.setImageResource(R.drawable.ic_check_box_outline);
            }
        }
    }
}
