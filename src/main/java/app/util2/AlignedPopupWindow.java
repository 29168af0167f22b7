/*
 * Shows this popup beside an anchor view at a chosen vertical and horizontal alignment. The
 * content view is measured against the visible window frame first, so the popup's real size can be
 * used in the offset arithmetic. The alignment cases then shift offsets that start at the anchor's
 * bottom-left corner. With clipping on, the popup is shown as a drop-down relative to the anchor
 * and its vertical offset is clamped to the frame. With clipping off, the offsets are turned into
 * window coordinates and passed to showAtLocation.
 */
package app.util2;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class AlignedPopupWindow extends PopupWindow {

    /**
     * WRAP_CONTENT lets the content choose its own size. Every other value, including MATCH_PARENT
     * and a fixed pixel size, is measured exactly.
     */
    private static int toMeasureMode(int spec) {
        return spec == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
    }

    /**
     * MATCH_PARENT takes the frame size, and a fixed size such as 300 stays 300. For WRAP_CONTENT
     * the size is ignored because the mode is UNSPECIFIED.
     */
    private static int resolveSize(int spec, int viewSize) {
        return spec == ViewGroup.LayoutParams.MATCH_PARENT
                ? viewSize
                : View.MeasureSpec.getSize(spec);
    }

    private static int measureSpecFor(int dim, int viewSize) {
        return View.MeasureSpec.makeMeasureSpec(resolveSize(dim, viewSize), toMeasureMode(dim));
    }

    public void showAligned(View anchor, int verticalAlign, int horizontalAlign) {
        showAlignedWithOffset(anchor, verticalAlign, horizontalAlign, 0, 0);
    }

    public void showAlignedWithOffset(View anchor, int verticalAlign, int horizontalAlign, int xOffset, int yOffset) {
        showAlignedWithClipping(anchor, verticalAlign, horizontalAlign, xOffset, yOffset, true);
    }

    public void showAlignedWithClipping(View anchor, int verticalAlign, int horizontalAlign, int xOffset, int yOffset, boolean supportClipping) {
        setClippingEnabled(supportClipping);
        View content = getContentView();

        Rect winRect = new Rect();
        content.getWindowVisibleDisplayFrame(winRect);
        int winWidth = winRect.width();
        int winHeight = winRect.height();
        // Measuring here is needed because getMeasuredWidth and getMeasuredHeight below feed every
        // centering and edge case.
        content.measure(measureSpecFor(getWidth(), winWidth), measureSpecFor(getHeight(), winHeight));

        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();

        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        int anchorOffset = anchorLoc[1] + anchor.getHeight();

        // Drop-down offsets are already relative to the anchor, while showAtLocation needs window
        // coordinates. So the anchor's position is added only when clipping is off.
        int finalXOffset = xOffset + (supportClipping ?  0 : anchorLoc[0]);
        int finalYOffset = yOffset + (supportClipping ? 0 : anchorOffset);

        // Offsets start at the anchor's bottom-left corner
        switch (verticalAlign) {
            // Vertical values other than 0, 1, 3 and 4 leave the popup directly below the anchor.
            // Example for 0: an anchor height of 40 and a popup height of 100 move the popup up 20
            // + 50 = 70 from the anchor's bottom, so both centers meet 20 above it.
            case 0: // centered on the anchor
                finalYOffset -= anchor.getHeight() / 2 + popupHeight / 2;
                break;
            case 1: // above the anchor
                finalYOffset -= anchor.getHeight() + popupHeight;
                break;
            case 3: // top edges aligned
                finalYOffset -= anchor.getHeight();
                break;
            case 4: // bottom edges aligned
                finalYOffset -= popupHeight;
                break;
        }

        // Horizontal values other than 0, 1, 2 and 4 keep the left edges aligned. Example for 4: a
        // 200-wide popup on an 80-wide anchor moves 120 left, so both right edges meet.
        switch (horizontalAlign) {
            case 0: // centered on the anchor
                finalXOffset += anchor.getWidth() / 2 - popupWidth / 2;
                break;
            case 1: // left of the anchor
                finalXOffset -= popupWidth;
                break;
            case 2: // right of the anchor
                finalXOffset += anchor.getWidth();
                break;
            case 4: // right edges aligned
                finalXOffset -= popupWidth - anchor.getWidth();
                break;
        }

        // finalYOffset + anchorOffset is the popup's top in window coordinates, and only the
        // vertical position is clamped. Example: anchor bottom 900, popup 300 high, frame 1000,
        // shown below the anchor. Since 1200 > 1000, the offset becomes -200 and the popup's top
        // sits at 700.
        if (supportClipping) {
            // keep the popup inside the visible window frame
            if (finalYOffset + anchorOffset < 0) {
                finalYOffset = -anchorOffset;
            } else if (finalYOffset + anchorOffset + popupHeight > winHeight) {
                finalYOffset = winHeight - anchorOffset - popupHeight;
            }
            PopupWindowCompat.showAsDropDown(this, anchor, finalXOffset, finalYOffset, Gravity.NO_GRAVITY);
        } else showAtLocation(anchor, Gravity.NO_GRAVITY, finalXOffset, finalYOffset);
    }
}
