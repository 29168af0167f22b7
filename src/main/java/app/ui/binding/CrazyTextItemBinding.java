/*
 * Wraps one inflated list_crazy_text row: a LinearLayout with two image buttons and two text
 * views. Only the three-argument inflate exists, so callers always state a parent and whether to
 * attach. With attachToParent false, the row is returned unattached and still takes its
 * LayoutParams from parent. bind does the lookups for both paths.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class CrazyTextItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnClipBoard;

  @NonNull
  public final ImageButton iBtnShare;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvTextType;

  private CrazyTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnClipBoard,
      @NonNull ImageButton iBtnShare, @NonNull TextView tvOutput, @NonNull TextView tvTextType) {
    this.rootView = rootView;
    this.iBtnClipBoard = iBtnClipBoard;
    this.iBtnShare = iBtnShare;
    this.tvOutput = tvOutput;
    this.tvTextType = tvTextType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrazyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's layout_width and layout_height be honoured; with a null
    // parent, the inflater drops them.
    View root = inflater.inflate(R.layout.list_crazy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrazyTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first null sets the reported id; e.g. a row lacking
      // both tvOutput and tvTextType reports tvOutput.
      id = R.id.iBtnClipBoard;
      ImageButton iBtnClipBoard = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClipBoard == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      ImageButton iBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (iBtnShare == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView tvTextType = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType == null) {
        break missingId;
      }

      // Each reference is fetched once here, so callers can reuse this holder for the same row
      // instead of searching the tree again.
      return new CrazyTextItemBinding((LinearLayout) rootView, iBtnClipBoard, iBtnShare, tvOutput,
          tvTextType);
    }
    // Resolves the failing id to its resource name for the message; the exception thrown is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
