/*
 * Binds a list_features row: three image views, a feature name and the LinearLayout that forms the
 * row. inflate creates the row and passes it to bind, which fetches the four children by id and
 * reuses the root as the item layout, throwing on the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class FeatureItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBasicIcon;

  @NonNull
  public final AppCompatImageView ivFeatureIcon;

  @NonNull
  public final AppCompatImageView ivPremiumIcon;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llitemLayout;

  @NonNull
  public final AppCompatTextView tvFeatureName;

  private FeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBasicIcon, @NonNull AppCompatImageView ivFeatureIcon,
      @NonNull AppCompatImageView ivPremiumIcon, @NonNull LinearLayout llitemLayout,
      @NonNull AppCompatTextView tvFeatureName) {
    this.rootView = rootView;
    this.ivBasicIcon = ivBasicIcon;
    this.ivFeatureIcon = ivFeatureIcon;
    this.ivPremiumIcon = ivPremiumIcon;
    this.llitemLayout = llitemLayout;
    this.tvFeatureName = tvFeatureName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the row root itself.
    View root = inflater.inflate(R.layout.list_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icons are checked in the order basic, feature, premium, all before the name; the first
      // null decides the reported id.
      id = R.id.ivBasicIcon;
      AppCompatImageView ivBasicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicIcon == null) {
        break missingId;
      }

      id = R.id.ivFeatureIcon;
      AppCompatImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.ivPremiumIcon;
      AppCompatImageView ivPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumIcon == null) {
        break missingId;
      }

      // The root doubles as llitemLayout; this step needs no lookup and cannot break out, so id
      // still holds R.id.ivPremiumIcon until tvFeatureName is searched.
      LinearLayout llitemLayout = (LinearLayout) rootView;

      id = R.id.tvFeatureName;
      AppCompatTextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      return new FeatureItemBinding((LinearLayout) rootView, ivBasicIcon, ivFeatureIcon,
          ivPremiumIcon, llitemLayout, tvFeatureName);
    }
    // id can only be one of the four searched ids here; e.g. a row with all icons but without
    // tvFeatureName throws with tvFeatureName's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
