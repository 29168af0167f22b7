/*
 * Binds the fragment_bold_letters_frg layout to typed fields: an edit field, a spinner, a recycler
 * view, two image buttons, two text views and the ad and shimmer views. inflate produces the view
 * tree and passes it to bind. bind finds all ten children by id and passes them, with the root
 * cast to LinearLayout, to the private constructor. The fields are final, so one instance always
 * refers to one view tree. A missing child ends bind with a NullPointerException that reports its
 * resource name.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class BoldLettersBinding {
  /**
   * The layout's root view. Every public field is looked up beneath it, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialEditText edText;

  @NonNull
  public final ImageButton iBtnClipBoard;

  @NonNull
  public final ImageButton iBtnShare;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView rvContentOutput;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatSpinner spSelectType;

  @NonNull
  public final AppCompatTextView tvOutputContentSize;

  @NonNull
  public final AppCompatTextView warningMsg;

  private BoldLettersBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull MaterialEditText edText, @NonNull ImageButton iBtnClipBoard,
      @NonNull ImageButton iBtnShare, @NonNull RelativeLayout rlAdContainer,
      @NonNull RecyclerView rvContentOutput, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatSpinner spSelectType, @NonNull AppCompatTextView tvOutputContentSize,
      @NonNull AppCompatTextView warningMsg) {
    this.rootView = rootView;
    this.adView = adView;
    this.edText = edText;
    this.iBtnClipBoard = iBtnClipBoard;
    this.iBtnShare = iBtnShare;
    this.rlAdContainer = rlAdContainer;
    this.rvContentOutput = rvContentOutput;
    this.shimmerView = shimmerView;
    this.spSelectType = spSelectType;
    this.tvOutputContentSize = tvOutputContentSize;
    this.warningMsg = warningMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoldLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root whether or not parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_bold_letters_frg, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; with attachToParent true, parent cannot be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoldLettersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block acts as an early exit. Each failed lookup breaks out with id still set to
    // the view being searched, and the code after the block turns that id into the error. When
    // every lookup succeeds, the return inside the block skips the throw.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edText;
      MaterialEditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.iBtnClipBoard;
      // Typed as ImageButton, so the view with this id must be an ImageButton or a subclass of it.
      ImageButton iBtnClipBoard = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClipBoard == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      ImageButton iBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (iBtnShare == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.rvContentOutput;
      RecyclerView rvContentOutput = ViewBindings.findChildViewById(rootView, id);
      if (rvContentOutput == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.spSelectType;
      // The spinner is found like any other child; bind sets no adapter or selection on it.
      AppCompatSpinner spSelectType = ViewBindings.findChildViewById(rootView, id);
      if (spSelectType == null) {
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

      // The ten found views go to the constructor in the same order as its parameters; the root
      // must be a LinearLayout or the cast throws ClassCastException.
      return new BoldLettersBinding((LinearLayout) rootView, adView, edText, iBtnClipBoard,
          iBtnShare, rlAdContainer, rvContentOutput, shimmerView, spSelectType, tvOutputContentSize,
          warningMsg);
    }
    // Builds the message from the resource name of whichever id was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
