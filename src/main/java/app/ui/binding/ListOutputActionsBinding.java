/*
 * Wraps an already inflated view that holds clipboard, edit and share image buttons plus a size
 * row with its text view. Only bind is offered, so the caller supplies the root view. bind
 * resolves the five children by id in turn and returns a binding holding them, or throws naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ListOutputActionsBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton clipboardButton;

  public final AppCompatImageButton editButton;

  public final AppCompatImageButton shareButton;

  /**
   * sizeLayout and sizeText come from separate ids, llOutputContentSize and tvOutputContentSize,
   * and the binding does not check that one contains the other.
   */
  public final LinearLayout sizeLayout;

  public final AppCompatTextView sizeText;

  private ListOutputActionsBinding(LinearLayout rootView,
      AppCompatImageButton clipboardButton,
      AppCompatImageButton editButton,
      AppCompatImageButton shareButton,
      LinearLayout sizeLayout,
      AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.clipboardButton = clipboardButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.sizeLayout = sizeLayout;
    this.sizeText = sizeText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListOutputActionsBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup. Java's definite-assignment rule is met because every
    // break follows an assignment, so the code after the block can read id.
    missingId: {
      id = R.id.iBtnClipBoard;
      AppCompatImageButton clipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardButton == null) {
        break missingId;
      }

      id = R.id.iBtnEdit;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.llOutputContentSize;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.tvOutputContentSize;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout. A different root type throws ClassCastException even
      // when all five children were found.
      return new ListOutputActionsBinding((LinearLayout) rootView, clipboardButton, editButton,
          shareButton, sizeLayout, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
