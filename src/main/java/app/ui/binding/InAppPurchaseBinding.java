/*
 * Binds the activity_in_app_purchase layout, whose root is a RelativeLayout holding back and menu
 * images, retry and start buttons, a purchase panel, a retry panel, a progress bar, a feature
 * RecyclerView and a details text. Either inflate builds the tree and hands it to bind, and bind
 * also works on a root inflated elsewhere. bind requires all nine children and throws naming the
 * first one absent, so the holder never has a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class InAppPurchaseBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnBack and btnOptionMenu are typed AppCompatImageView, so they are searched and stored as
   * image views.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnOptionMenu;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Four fields have names unlike their ids: startButton is R.id.btnStart, purchaseLayout is
   * R.id.llPurchaseView, retryLayout is R.id.llRetry and subDetailsText is R.id.tvSubDetails.
   */
  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvFeatureDetails;

  @NonNull
  public final AppCompatTextView subDetailsText;

  private InAppPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnOptionMenu,
      @NonNull AppCompatButton btnRetry, @NonNull AppCompatButton btnStart,
      @NonNull LinearLayout llPurchaseView, @NonNull LinearLayout llRetry,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView rvFeatureDetails,
      @NonNull AppCompatTextView tvSubDetails) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOptionMenu = btnOptionMenu;
    this.btnRetry = btnRetry;
    this.startButton = btnStart;
    this.purchaseLayout = llPurchaseView;
    this.retryLayout = llRetry;
    this.loadingView = loadingView;
    this.rvFeatureDetails = rvFeatureDetails;
    this.subDetailsText = tvSubDetails;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_ attributes on the root RelativeLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the RelativeLayout root even when a parent is passed.
    View root = inflater.inflate(R.layout.activity_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups follow, each setting id first; e.g. if only loadingView is absent, six
      // succeed, id becomes R.id.loadingView, and rvFeatureDetails and tvSubDetails are never
      // searched.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOptionMenu;
      AppCompatImageView btnOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionMenu == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.llPurchaseView;
      LinearLayout llPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseView == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvFeatureDetails;
      RecyclerView rvFeatureDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureDetails == null) {
        break missingId;
      }

      id = R.id.tvSubDetails;
      AppCompatTextView tvSubDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDetails == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; swapping two views of
      // the same type, such as the two LinearLayouts, would still compile but bind the wrong
      // panels.
      return new InAppPurchaseBinding((RelativeLayout) rootView, btnBack, btnOptionMenu, btnRetry,
          btnStart, llPurchaseView, llRetry, loadingView, rvFeatureDetails, tvSubDetails);
    }
    // The message uses the id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
