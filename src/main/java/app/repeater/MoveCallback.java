package app.repeater;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.jalrorex.textrepeater.R;

/**
 * Drag-to-reorder callback built through Builder. The swipe directions are passed to super, but
 * onSwiped is empty, so swipes do nothing here.
 */
public class MoveCallback extends ItemTouchHelper.SimpleCallback {
    private boolean longPressDragEnabled;
    private MoveCallback.MoveListener moveListener;

    private MoveCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only nonzero states get the half-alpha grey look. clearView restores alpha 1 and the border
            // drawable, so change both places together.
            viewHolder.itemView.setAlpha(0.5f);
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setBackgroundResource(R.drawable.ic_border_item);
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * This reports the Builder flag, which is false unless setLongPressDragEnabled(true) was
     * called.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A move is refused when getItemViewType() differs between the two holders. moveListener is called
        // without a null check, so it must be set through the Builder before any move arrives.
        if (viewHolder.getItemViewType() != target.getItemViewType())
            return false;

        moveListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public interface MoveListener {
        void onMove(int positionA, int positionB);
    }

    public static final class Builder {
        private final int dragDirs;
        private final int swipeDirs;
        private boolean longPressDragEnabled;
        private MoveCallback.MoveListener moveListener;

        public Builder(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public MoveCallback build() {
            return new MoveCallback(this);
        }

        public MoveCallback.Builder setMoveListener(MoveCallback.MoveListener moveListener) {
            this.moveListener = moveListener;
            return this;
        }

        public MoveCallback.Builder setLongPressDragEnabled(boolean longPressDragEnabled) {
            this.longPressDragEnabled = longPressDragEnabled;
            return this;
        }
    }

    private MoveCallback(MoveCallback.Builder builder) {
        this(builder.dragDirs, builder.swipeDirs);
        longPressDragEnabled = builder.longPressDragEnabled;
        moveListener = builder.moveListener;
    }
}
