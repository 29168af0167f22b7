/*
 * Binds the fragment_emoji_translator layout: an edit field, a recycler view, a progress bar, a
 * container layout, the ad views and two included layouts. The included error and share layouts
 * each get their own nested binding, made from the found view by ReportIssueBinding.bind and
 * ListOutputActionsBinding.bind. bind resolves all nine children in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. Every field is final and
 * refers into the single tree returned by getRoot.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class EmojiTranslatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatEditText edText;

  /**
   * Nested binding for the included error layout, not the raw view; bind creates it from the view
   * found under R.id.errorView.
   */
  @NonNull
  public final ReportIssueBinding errorView;

  /**
   * Nested binding for the included share layout, built the same way from the view under
   * R.id.layoutShare.
   */
  @NonNull
  public final ListOutputActionsBinding layoutShare;

  @NonNull
  public final LinearLayout llEmojiTranslator;

  @NonNull
  public final ProgressBar pbContentLoading;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private EmojiTranslatorBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatEditText edText, @NonNull ReportIssueBinding errorView,
      @NonNull ListOutputActionsBinding layoutShare, @NonNull LinearLayout llEmojiTranslator,
      @NonNull ProgressBar pbContentLoading, @NonNull RelativeLayout rlAdContainer,
      @NonNull RecyclerView rvLayout, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.edText = edText;
    this.errorView = errorView;
    this.layoutShare = layoutShare;
    this.llEmojiTranslator = llEmojiTranslator;
    this.pbContentLoading = pbContentLoading;
    this.rlAdContainer = rlAdContainer;
    this.rvLayout = rvLayout;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_emoji_translator, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTranslatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each search, so a break out of this block leaves it naming the view
    // that was not found, and only the first gap in the lookup order is reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edText;
      AppCompatEditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs only after the included root was found, so it never receives null.
      ReportIssueBinding binding_errorView = ReportIssueBinding.bind(errorView);

      id = R.id.layoutShare;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // Built only after layoutShare was found. If this nested bind throws, the lookups for
      // llEmojiTranslator and the views after it never run.
      ListOutputActionsBinding binding_layoutShare = ListOutputActionsBinding.bind(layoutShare);

      id = R.id.llEmojiTranslator;
      LinearLayout llEmojiTranslator = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiTranslator == null) {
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

      id = R.id.rvLayout;
      RecyclerView rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached when all nine lookups succeed; the root must be a LinearLayout for the cast.
      return new EmojiTranslatorBinding((LinearLayout) rootView, adView, edText, binding_errorView,
          binding_layoutShare, llEmojiTranslator, pbContentLoading, rlAdContainer, rvLayout,
          shimmerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
