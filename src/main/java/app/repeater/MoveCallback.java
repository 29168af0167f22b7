package app.repeater;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import com.jalrorex.textrepeater.R;

/**
 * Drag-to-reorder callback built through Builder. The swipe directions are passed to super, but B
 * is empty, so swipes do nothing here.
 */
public class MoveCallback extends j_2.h_2 {
    private boolean longPressDragEnabled;
    private MoveCallback.MoveListener moveListener;

    private MoveCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    @Override
    public void A(RecyclerView.d0_2 viewHolder, int actionState) {
        // any state other than idle
        if (actionState != 0) {
            // Only nonzero states get the half-alpha grey look. c restores alpha 1 and the border
            // drawable, so change both places together.
            viewHolder.a.setAlpha(0.5f);
            viewHolder.a.setBackgroundColor(Color.LTGRAY);
        }

        super.A(viewHolder, actionState);
    }

    @Override
    public void B(RecyclerView.d0_2 viewHolder, int direction) {
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.d0_2 viewHolder) {
        viewHolder.a.setAlpha(1.0f);
        viewHolder.a.setBackgroundResource(R.drawable.ic_border_item);
        super.c(recyclerView, viewHolder);
    }

    /**
     * This reports the Builder flag, which is false unless setLongPressDragEnabled(true) was
     * called.
     */
    @Override
    public boolean r() {
        return longPressDragEnabled;
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.d0_2 viewHolder, RecyclerView.d0_2 target) {
        // A move is refused when l() differs between the two holders. moveListener is called
        // without a null check, so it must be set through the Builder before any move arrives.
        if (viewHolder.l() != target.l())
            return false;

        moveListener.onMove(viewHolder.j(), target.j());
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
