/*
 * Gives typed access to the views of the fragment_repeated_text screen, including two sub-layouts
 * that are wrapped in their own holder objects. inflate creates the screen and passes its root to
 * bind. bind finds each child by ID in a fixed order and hands the two sub-layouts to
 * ScrollOutputBinding.bind and ListOutputActionsBinding.bind. It builds the holder only after
 * every lookup has succeeded. Several public fields have names that differ from their layout IDs:
 * callers use the field names, while the error message uses the IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class RepeatedTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnGenerate;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * Holds the view with ID edInputText, and repetitionLimitField holds edRepetitionLimit;
   * searching the layouts for the field names finds nothing.
   */
  @NonNull
  public final MaterialEditText inputTextField;

  @NonNull
  public final MaterialEditText repetitionLimitField;

  @NonNull
  public final AppCompatImageButton iBtnTextEdit;

  /**
   * This is a nested holder rather than a plain view, built from the child with ID layoutLoadMore,
   * and it gives access to that sub-layout's own children.
   */
  @NonNull
  public final ScrollOutputBinding layoutLoadMore;

  @NonNull
  public final ListOutputActionsBinding layoutShare;

  /**
   * Bound from ID rbNewLine; likewise spaceRadio comes from rbSpace and warningMessage from
   * warningMsg, while rbRegular keeps its ID as its name.
   */
  @NonNull
  public final RadioButton newLineRadio;

  @NonNull
  public final RadioButton rbRegular;

  @NonNull
  public final RadioButton spaceRadio;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView warningMessage;

  /**
   * Parameters keep the layout-ID names and are stored under the public field names; their order
   * must match the call at the end of bind.
   */
  private RepeatedTextBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatButton btnGenerate, @NonNull AppCompatButton btnReset,
      @NonNull MaterialEditText edInputText, @NonNull MaterialEditText edRepetitionLimit,
      @NonNull AppCompatImageButton iBtnTextEdit, @NonNull ScrollOutputBinding layoutLoadMore,
      @NonNull ListOutputActionsBinding layoutShare, @NonNull RadioButton rbNewLine,
      @NonNull RadioButton rbRegular, @NonNull RadioButton rbSpace,
      @NonNull RelativeLayout rlAdContainer, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatTextView warningMsg) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGenerate = btnGenerate;
    this.btnReset = btnReset;
    this.inputTextField = edInputText;
    this.repetitionLimitField = edRepetitionLimit;
    this.iBtnTextEdit = iBtnTextEdit;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutShare = layoutShare;
    this.newLineRadio = rbNewLine;
    this.rbRegular = rbRegular;
    this.spaceRadio = rbSpace;
    this.rlAdContainer = rlAdContainer;
    this.shimmerView = shimmerView;
    this.warningMessage = warningMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation and attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repeated_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatedTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing child in this
    // order, and the exception reports only that one ID.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      AppCompatButton btnGenerate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edInputText;
      MaterialEditText edInputText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edInputText == null) {
        break missingId;
      }

      id = R.id.edRepetitionLimit;
      MaterialEditText edRepetitionLimit = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edRepetitionLimit == null) {
        break missingId;
      }

      id = R.id.iBtnTextEdit;
      AppCompatImageButton iBtnTextEdit = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iBtnTextEdit == null) {
        break missingId;
      }

      id = R.id.layoutLoadMore;
      // The included layout is looked up as a plain View and checked only for presence, then
      // passed to ScrollOutputBinding.bind; what it must contain is left to that bind call.
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      ScrollOutputBinding binding_layoutLoadMore = ScrollOutputBinding.bind(layoutLoadMore);

      id = R.id.layoutShare;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // The share-actions layout follows the same pattern; both nested holders are created before
      // the radio-button lookups, so that work is already done when a later lookup fails.
      ListOutputActionsBinding binding_layoutShare = ListOutputActionsBinding.bind(layoutShare);

      id = R.id.rbNewLine;
      RadioButton rbNewLine = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNewLine == null) {
        break missingId;
      }

      id = R.id.rbRegular;
      RadioButton rbRegular = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRegular == null) {
        break missingId;
      }

      id = R.id.rbSpace;
      RadioButton rbSpace = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSpace == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.warningMsg;
      AppCompatTextView warningMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningMsg == null) {
        break missingId;
      }

      // Every child and both nested holders exist at this point; the root cast assumes the
      // layout's top element is a LinearLayout.
      return new RepeatedTextBinding((LinearLayout) rootView, adView, btnGenerate, btnReset,
          edInputText, edRepetitionLimit, iBtnTextEdit, binding_layoutLoadMore, binding_layoutShare,
          rbNewLine, rbRegular, rbSpace, rlAdContainer, shimmerView, warningMsg);
    }
    // Converts the int id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
