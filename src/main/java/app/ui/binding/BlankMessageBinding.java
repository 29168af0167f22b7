/*
 * Gives typed access to the views of the fragment_blank_message layout: buttons, a checkbox, an
 * edit field, image buttons, text views and the ad and shimmer containers. inflate creates the
 * tree, and bind resolves all eleven children by id in a fixed order before the private
 * constructor stores them. No nested bindings are involved; every field is a plain view found
 * directly under the root. If any view is absent, bind throws a NullPointerException carrying that
 * view's resource name, so an instance only exists when all fields are filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BlankMessageBinding {
  /**
   * Root returned by getRoot. The other fields are its descendants and stay valid only as long as
   * this tree is in use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatButton btnGenerate;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final CheckBox cbNewLine;

  @NonNull
  public final MaterialEditText edRepetitionLimit;

  @NonNull
  public final AppCompatImageButton iBtnClipBoard;

  @NonNull
  public final AppCompatImageButton iBtnShare;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView tvOutputContentSize;

  @NonNull
  public final AppCompatTextView warningMsg;

  private BlankMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatButton btnGenerate,
      @NonNull AppCompatButton btnReset, @NonNull CheckBox cbNewLine,
      @NonNull MaterialEditText edRepetitionLimit, @NonNull AppCompatImageButton iBtnClipBoard,
      @NonNull AppCompatImageButton iBtnShare, @NonNull RelativeLayout rlAdContainer,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull AppCompatTextView tvOutputContentSize,
      @NonNull AppCompatTextView warningMsg) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnGenerate = btnGenerate;
    this.btnReset = btnReset;
    this.cbNewLine = cbNewLine;
    this.edRepetitionLimit = edRepetitionLimit;
    this.iBtnClipBoard = iBtnClipBoard;
    this.iBtnShare = iBtnShare;
    this.rlAdContainer = rlAdContainer;
    this.shimmerView = shimmerView;
    this.tvOutputContentSize = tvOutputContentSize;
    this.warningMsg = warningMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout parameters; attachToRoot is false, so the
    // result is the layout root and the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.fragment_blank_message, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a real parent, because a null parent here raises a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run top to bottom and the first null ends the block through the break. Because id is
    // set before each lookup, it holds the missing one's id at that point. If btnGenerate and
    // warningMsg were both absent, only btnGenerate is reported, since the search never reaches
    // warningMsg.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cbNewLine;
      // The field is typed CheckBox, so the view found under this id must be a CheckBox or one of
      // its subclasses, otherwise the assignment fails with a ClassCastException.
      CheckBox cbNewLine = ViewBindings.findChildViewById(rootView, id);
      if (cbNewLine == null) {
        break missingId;
      }

      id = R.id.edRepetitionLimit;
      MaterialEditText edRepetitionLimit = ViewBindings.findChildViewById(rootView, id);
      if (edRepetitionLimit == null) {
        break missingId;
      }

      id = R.id.iBtnClipBoard;
      AppCompatImageButton iBtnClipBoard = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClipBoard == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      AppCompatImageButton iBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (iBtnShare == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvOutputContentSize;
      AppCompatTextView tvOutputContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputContentSize == null) {
        break missingId;
      }

      id = R.id.warningMsg;
      AppCompatTextView warningMsg = ViewBindings.findChildViewById(rootView, id);
      if (warningMsg == null) {
        break missingId;
      }

      // Only reachable after all eleven lookups returned non-null; casting the root to
      // LinearLayout fails with ClassCastException if the layout's top element is another type.
      return new BlankMessageBinding((LinearLayout) rootView, adViewContainer, btnGenerate,
          btnReset, cbNewLine, edRepetitionLimit, iBtnClipBoard, iBtnShare, rlAdContainer,
          shimmerView, tvOutputContentSize, warningMsg);
    }
    // Resolves the id to its resource name for the message. This uses the same resources as
    // rootView, so the name matches the layout being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
