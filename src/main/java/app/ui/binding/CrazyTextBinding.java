/*
 * Exposes the five child views of the fragment_crazy_text layout as typed fields: an edit field, a
 * recycler view and the ad, ad container and shimmer views. inflate creates the tree and then
 * calls bind. bind finds each child by id in order and builds the binding only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class CrazyTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialEditText edInputText;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView rvCrazyText;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private CrazyTextBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull MaterialEditText edInputText, @NonNull RelativeLayout rlAdContainer,
      @NonNull RecyclerView rvCrazyText, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.edInputText = edInputText;
    this.rlAdContainer = rlAdContainer;
    this.rvCrazyText = rvCrazyText;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrazyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_crazy_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrazyTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found. For example, a missing rvCrazyText leaves id equal to R.id.rvCrazyText.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edInputText;
      MaterialEditText edInputText = ViewBindings.findChildViewById(rootView, id);
      if (edInputText == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.rvCrazyText;
      RecyclerView rvCrazyText = ViewBindings.findChildViewById(rootView, id);
      if (rvCrazyText == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached after five successful lookups; the root must itself be a LinearLayout for the cast
      // to succeed.
      return new CrazyTextBinding((LinearLayout) rootView, adView, edInputText, rlAdContainer,
          rvCrazyText, shimmerView);
    }
    // Converts the failing id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
