/*
 * Gives typed access to the fifteen child views of the fragment_repeated_letters screen, among
 * them an ad banner with its container and shimmer placeholder, two text inputs, several buttons,
 * two RecyclerViews and status labels. inflate creates the screen from the layout and passes its
 * root to bind. bind resolves every child by ID in a fixed order and builds the holder in one
 * step. A partly filled holder is never returned: either every field is set or bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class RepeatedLettersBinding {
  /**
   * Kept private and exposed only through getRoot, so callers add the whole screen to a container
   * or return it as a fragment view from this one reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialEditText edEnterChar;

  @NonNull
  public final MaterialEditText edText;

  @NonNull
  public final ImageButton iBtnClipBoard;

  @NonNull
  public final ImageButton iBtnShare;

  @NonNull
  public final AppCompatImageButton ibKeyboard;

  @NonNull
  public final LinearLayout llDecorationLine;

  @NonNull
  public final LinearLayout llSelectChar;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView rvCharsList;

  @NonNull
  public final RecyclerView rvContentOutput;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView tvOutputContentSize;

  @NonNull
  public final AppCompatTextView tvSelectCharLbl;

  @NonNull
  public final AppCompatTextView warningMsg;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the parameter order must match the single call at the end of bind.
   */
  private RepeatedLettersBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull MaterialEditText edEnterChar, @NonNull MaterialEditText edText,
      @NonNull ImageButton iBtnClipBoard, @NonNull ImageButton iBtnShare,
      @NonNull AppCompatImageButton ibKeyboard, @NonNull LinearLayout llDecorationLine,
      @NonNull LinearLayout llSelectChar, @NonNull RelativeLayout rlAdContainer,
      @NonNull RecyclerView rvCharsList, @NonNull RecyclerView rvContentOutput,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull AppCompatTextView tvOutputContentSize,
      @NonNull AppCompatTextView tvSelectCharLbl, @NonNull AppCompatTextView warningMsg) {
    this.rootView = rootView;
    this.adView = adView;
    this.edEnterChar = edEnterChar;
    this.edText = edText;
    this.iBtnClipBoard = iBtnClipBoard;
    this.iBtnShare = iBtnShare;
    this.ibKeyboard = ibKeyboard;
    this.llDecorationLine = llDecorationLine;
    this.llSelectChar = llSelectChar;
    this.rlAdContainer = rlAdContainer;
    this.rvCharsList = rvCharsList;
    this.rvContentOutput = rvContentOutput;
    this.shimmerView = shimmerView;
    this.tvOutputContentSize = tvOutputContentSize;
    this.tvSelectCharLbl = tvSelectCharLbl;
    this.warningMsg = warningMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatedLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // parent; attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repeated_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatedLettersBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID to id before the search, so when a lookup returns null the break
    // leaves id naming that view; because adView is checked first, a layout missing both adView
    // and warningMsg reports only R.id.adView.
    missingId: {
      id = R.id.adView;
      // Lookups cast straight to the expected widget type, so a view with the right ID but a
      // different class raises ClassCastException rather than the missing-ID error.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edEnterChar;
      MaterialEditText edEnterChar = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edEnterChar == null) {
        break missingId;
      }

      id = R.id.edText;
      MaterialEditText edText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.iBtnClipBoard;
      ImageButton iBtnClipBoard = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iBtnClipBoard == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      ImageButton iBtnShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iBtnShare == null) {
        break missingId;
      }

      id = R.id.ibKeyboard;
      AppCompatImageButton ibKeyboard = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.llDecorationLine;
      LinearLayout llDecorationLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDecorationLine == null) {
        break missingId;
      }

      id = R.id.llSelectChar;
      LinearLayout llSelectChar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectChar == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.rvCharsList;
      RecyclerView rvCharsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCharsList == null) {
        break missingId;
      }

      id = R.id.rvContentOutput;
      RecyclerView rvContentOutput = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContentOutput == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvOutputContentSize;
      AppCompatTextView tvOutputContentSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutputContentSize == null) {
        break missingId;
      }

      id = R.id.tvSelectCharLbl;
      AppCompatTextView tvSelectCharLbl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCharLbl == null) {
        break missingId;
      }

      id = R.id.warningMsg;
      AppCompatTextView warningMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningMsg == null) {
        break missingId;
      }

      // All fifteen children were resolved; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new RepeatedLettersBinding((LinearLayout) rootView, adView, edEnterChar, edText,
          iBtnClipBoard, iBtnShare, ibKeyboard, llDecorationLine, llSelectChar, rlAdContainer,
          rvCharsList, rvContentOutput, shimmerView, tvOutputContentSize, tvSelectCharLbl,
          warningMsg);
    }
    // getResourceName turns the numeric id into its resource entry name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
