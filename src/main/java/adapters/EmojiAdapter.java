/*
 * Lists feature tiles, each with an icon and a name, and reports a tapped tile's type to the
 * listener given to the constructor. The list starts empty and is filled by setItems. bindItem
 * reads a row from the list and sets a click handler on the tile's content view. When no listener
 * was given, a tap shows a short error toast instead.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;

import app.ui.binding.DashboardItemBinding;

import app.util2.AppUtils;

import listeners.FeatureClickListener;

import java.util.ArrayList;
import java.util.List;

import models.FeatureItem;

public class EmojiAdapter extends RecyclerView.Adapter {
    private final FeatureClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 until setItems runs.
     */
    private final List<FeatureItem> items = new ArrayList();

    static class IconViewHolder extends RecyclerView.ViewHolder {
        private final DashboardItemBinding binding;

        public IconViewHolder(DashboardItemBinding dashboardItemBinding) {
            super(dashboardItemBinding.getRoot());
            this.binding = dashboardItemBinding;
        }

        Context getContext() {
            return this.itemView.getContext();
        }

        String getString(int resId) {
            return this.itemView.getContext().getString(resId);
        }
    }

    public EmojiAdapter(FeatureClickListener featureClickListener) {
        this.listener = featureClickListener;
    }

    /**
     * The view argument is not used. The listener receives only the item's type, not the item or
     * its position.
     */
    private void onItemClick(FeatureItem item, IconViewHolder holder, View view) {
        if (listener != null) {
            listener.onFeatureClick(item.getType());
        } else {
            AppUtils.showShortToastResource(holder.getContext(), R.string.err_some_think_wrong);
        }
    }

    /**
     * Each bind replaces the click listener, so a recycled holder reports the item it shows now
     * rather than the one it showed before.
     */
    public void bindItem(IconViewHolder holder, int position) {
        FeatureItem featureItem = this.items.get(position);
        holder.binding.ivIcon.setImageResource(featureItem.getIconRes());
        holder.binding.tvName.setText(holder.getString(featureItem.getNameRes()));
        // featureItem is captured when the row is bound, so the tap acts on that object even if
        // the list is replaced later without a rebind.
        holder.binding.llContent.setOnClickListener(v -> onItemClick(featureItem, holder, v));
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(DashboardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Replaces all rows with no diff, then calls notifyItemRangeInserted with 0 and the new count. A null list throws
     * NullPointerException at addAll.
     */
    public void setItems(List<FeatureItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IconViewHolder) holder, position);
    }
}
