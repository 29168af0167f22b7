/*
 * Gives typed access to the fragment_random_text layout: generate and reset buttons, a
 * repetition-limit field, six radio buttons, the ad views and two included layouts wrapped in
 * ScrollOutputBinding and ListOutputActionsBinding. inflate builds the tree and passes it to bind.
 * bind resolves fourteen children by id in a fixed order, casts the root once for the container
 * field, and hands everything to the private constructor. Any missing child makes bind throw a
 * NullPointerException naming its id, so an instance is only built when every field refers to a
 * real view. The root also appears as the public container field, so container and getRoot return
 * the same object.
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
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class RandomTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnGenerate;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final MaterialEditText edRepetitionLimit;

  /**
   * Nested binding for the included load-more layout, created by ScrollOutputBinding.bind from the
   * view found under R.id.layoutLoadMore.
   */
  @NonNull
  public final ScrollOutputBinding layoutLoadMore;

  /**
   * Nested binding for the included share layout, created by ListOutputActionsBinding.bind from
   * the view under R.id.layoutShare.
   */
  @NonNull
  public final ListOutputActionsBinding layoutShare;

  /**
   * Not looked up by id: it is the root view itself, so it is always the same instance as the one
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton rbAlphabetString;

  @NonNull
  public final RadioButton rbAlphanumeric;

  @NonNull
  public final RadioButton rbAscii;

  @NonNull
  public final RadioButton rbDigits;

  @NonNull
  public final RadioButton rbEmoji;

  @NonNull
  public final RadioButton rbSpecialSymbols;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private RandomTextBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatButton btnGenerate, @NonNull AppCompatButton btnReset,
      @NonNull MaterialEditText edRepetitionLimit, @NonNull ScrollOutputBinding layoutLoadMore,
      @NonNull ListOutputActionsBinding layoutShare, @NonNull LinearLayout container,
      @NonNull RadioButton rbAlphabetString, @NonNull RadioButton rbAlphanumeric,
      @NonNull RadioButton rbAscii, @NonNull RadioButton rbDigits, @NonNull RadioButton rbEmoji,
      @NonNull RadioButton rbSpecialSymbols, @NonNull RelativeLayout rlAdContainer,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGenerate = btnGenerate;
    this.btnReset = btnReset;
    this.edRepetitionLimit = edRepetitionLimit;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutShare = layoutShare;
    this.container = container;
    this.rbAlphabetString = rbAlphabetString;
    this.rbAlphanumeric = rbAlphanumeric;
    this.rbAscii = rbAscii;
    this.rbDigits = rbDigits;
    this.rbEmoji = rbEmoji;
    this.rbSpecialSymbols = rbSpecialSymbols;
    this.rlAdContainer = rlAdContainer;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_random_text, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // With fourteen lookups, only the earliest missing one in this order is reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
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

      id = R.id.edRepetitionLimit;
      MaterialEditText edRepetitionLimit = ViewBindings.findChildViewById(rootView, id);
      if (edRepetitionLimit == null) {
        break missingId;
      }

      id = R.id.layoutLoadMore;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      // Runs only after the included root was found, so ScrollOutputBinding.bind always receives a
      // non-null view.
      ScrollOutputBinding binding_layoutLoadMore = ScrollOutputBinding.bind(layoutLoadMore);

      id = R.id.layoutShare;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // Same pattern for the share layout; an exception from this nested bind stops the remaining
      // lookups.
      ListOutputActionsBinding binding_layoutShare = ListOutputActionsBinding.bind(layoutShare);

      // The root layout is also exposed as its own field.
      LinearLayout container = (LinearLayout) rootView;

      // The cast just above runs before the radio-button lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException here, even if a later view is also
      // missing.
      id = R.id.rbAlphabetString;
      RadioButton rbAlphabetString = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphabetString == null) {
        break missingId;
      }

      id = R.id.rbAlphanumeric;
      RadioButton rbAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphanumeric == null) {
        break missingId;
      }

      id = R.id.rbAscii;
      RadioButton rbAscii = ViewBindings.findChildViewById(rootView, id);
      if (rbAscii == null) {
        break missingId;
      }

      id = R.id.rbDigits;
      RadioButton rbDigits = ViewBindings.findChildViewById(rootView, id);
      if (rbDigits == null) {
        break missingId;
      }

      id = R.id.rbEmoji;
      RadioButton rbEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rbEmoji == null) {
        break missingId;
      }

      id = R.id.rbSpecialSymbols;
      RadioButton rbSpecialSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecialSymbols == null) {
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

      // All fourteen lookups have succeeded. The root is cast again for rootView, and that object
      // is the same one held by container.
      return new RandomTextBinding((LinearLayout) rootView, adView, btnGenerate, btnReset,
          edRepetitionLimit, binding_layoutLoadMore, binding_layoutShare, container, rbAlphabetString,
          rbAlphanumeric, rbAscii, rbDigits, rbEmoji, rbSpecialSymbols, rlAdContainer, shimmerView);
    }
    // Converts the id of the missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
