/*
 * Gives typed access to the seven child views of the fragment_shuffle_words screen: an ad banner
 * with its container and shimmer placeholder, clear and shuffle-again buttons, a text input and a
 * RecyclerView. inflate creates the screen and passes the root to bind. bind resolves every child
 * by ID and either returns a fully populated holder or throws an exception naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class ShuffleWordsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnShuffleAgain;

  /**
   * Set from the view with ID edInputText; shuffleWordsList below likewise comes from ID
   * rvShuffleWords.
   */
  @NonNull
  public final MaterialEditText inputTextField;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView shuffleWordsList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private, so a holder exists only after bind has found all seven views; the parameters use the
   * layout-ID names.
   */
  private ShuffleWordsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnShuffleAgain,
      @NonNull MaterialEditText edInputText, @NonNull RelativeLayout rlAdContainer,
      @NonNull RecyclerView rvShuffleWords, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnClear = btnClear;
    this.btnShuffleAgain = btnShuffleAgain;
    this.inputTextField = edInputText;
    this.rlAdContainer = rlAdContainer;
    this.shuffleWordsList = rvShuffleWords;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuffleWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params for that
    // parent; the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shuffle_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuffleWordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and record their ID first, so if rvShuffleWords and shimmerView
    // are both absent the message names R.id.rvShuffleWords.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatButton btnClear = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnShuffleAgain;
      AppCompatButton btnShuffleAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShuffleAgain == null) {
        break missingId;
      }

      id = R.id.edInputText;
      MaterialEditText edInputText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edInputText == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.rvShuffleWords;
      RecyclerView rvShuffleWords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShuffleWords == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast assumes the layout's top element is
      // a LinearLayout.
      return new ShuffleWordsBinding((LinearLayout) rootView, adView, btnClear, btnShuffleAgain,
          edInputText, rlAdContainer, rvShuffleWords, shimmerView);
    }
    // The resource name replaces the bare int, so the exception text shows which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
