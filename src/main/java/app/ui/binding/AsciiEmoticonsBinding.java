/*
 * Holds typed references to the views of the fragment_ascii_emoticons layout, so callers need no
 * repeated id lookups. inflate builds the view tree and passes it to bind. bind looks up every
 * required child by id, wraps the included error view in its own ReportIssueBinding and hands all
 * the results to the private constructor. Every field is final and points into the same tree that
 * getRoot returns, so the binding is only valid for as long as that tree is in use. A missing
 * child makes bind throw a NullPointerException that names the absent id, instead of returning a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class AsciiEmoticonsBinding {
  /**
   * Top of the inflated tree. It is kept private and read through getRoot, and every public field
   * below is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialEditText edInputText;

  /**
   * Binding for an included layout rather than a raw view; bind builds it by passing the found
   * view to ReportIssueBinding.bind.
   */
  @NonNull
  public final ReportIssueBinding errorView;

  @NonNull
  public final LinearLayout llEmoticons;

  @NonNull
  public final ProgressBar pbContentLoading;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView rvAsciiEmoticons;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  @NonNull
  public final AppCompatTextView tvSearchResultLabel;

  private AsciiEmoticonsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull MaterialEditText edInputText, @NonNull ReportIssueBinding errorView,
      @NonNull LinearLayout llEmoticons, @NonNull ProgressBar pbContentLoading,
      @NonNull RelativeLayout rlAdContainer, @NonNull RecyclerView rvAsciiEmoticons,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull AppCompatTextView tvSearchResult,
      @NonNull AppCompatTextView tvSearchResultLabel) {
    this.rootView = rootView;
    this.adView = adView;
    this.edInputText = edInputText;
    this.errorView = errorView;
    this.llEmoticons = llEmoticons;
    this.pbContentLoading = pbContentLoading;
    this.rlAdContainer = rlAdContainer;
    this.rvAsciiEmoticons = rvAsciiEmoticons;
    this.shimmerView = shimmerView;
    this.tvSearchResult = tvSearchResult;
    this.tvSearchResultLabel = tvSearchResultLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsciiEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root and not
    // parent; parent is still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.fragment_ascii_emoticons, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value equal to the layout root. parent must be non-null
      // whenever attachToParent is true, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsciiEmoticonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before searching. When a lookup returns null and the break leaves
    // this block, id therefore still names the view that was not found. For example, if adView is
    // found but edInputText is not, id equals R.id.edInputText at the throw.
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

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only once the included root has been found, so the nested binding always gets a
      // non-null view; anything ReportIssueBinding.bind throws propagates from here.
      ReportIssueBinding binding_errorView = ReportIssueBinding.bind(errorView);

      id = R.id.llEmoticons;
      LinearLayout llEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (llEmoticons == null) {
        break missingId;
      }

      id = R.id.pbContentLoading;
      ProgressBar pbContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbContentLoading == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.rvAsciiEmoticons;
      RecyclerView rvAsciiEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (rvAsciiEmoticons == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvSearchResultLabel;
      AppCompatTextView tvSearchResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the inflated root itself to
      // be a LinearLayout, otherwise a ClassCastException is thrown.
      return new AsciiEmoticonsBinding((LinearLayout) rootView, adView, edInputText,
          binding_errorView, llEmoticons, pbContentLoading, rlAdContainer, rvAsciiEmoticons,
          shimmerView, tvSearchResult, tvSearchResultLabel);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
