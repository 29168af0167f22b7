/*
 * Holds typed references to the views of the activity_about layout, whose root is a ScrollView. A
 * caller either inflates that layout through inflate, which hands the new root to bind, or passes
 * an already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order and builds the immutable holder only when all eleven are present; otherwise it throws.
 * getRoot returns that ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class AboutBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five layout fields are named differently from their ids: checkUpdateLayout holds
   * R.id.llCheckUpdate, and emailLayout, moreAppsLayout, rateLayout and shareLayout hold llEmail,
   * llMoreApps, llRate and llShare.
   */
  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout moreAppsLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatTextView tvAppInfo;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvMoreApp;

  @NonNull
  public final AppCompatTextView tvRateApp;

  @NonNull
  public final AppCompatTextView tvShare;

  private AboutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checkUpdateLayout, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout moreAppsLayout, @NonNull LinearLayout rateLayout,
      @NonNull LinearLayout shareLayout, @NonNull AppCompatTextView tvAppInfo,
      @NonNull AppCompatTextView tvCheckUpdate, @NonNull AppCompatTextView tvMail,
      @NonNull AppCompatTextView tvMoreApp, @NonNull AppCompatTextView tvRateApp,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.checkUpdateLayout = checkUpdateLayout;
    this.emailLayout = emailLayout;
    this.moreAppsLayout = moreAppsLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.tvAppInfo = tvAppInfo;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvMail = tvMail;
    this.tvMoreApp = tvMoreApp;
    this.tvRateApp = tvRateApp;
    this.tvShare = tvShare;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so the inflater returns the new root itself rather than the parent;
    // parent is still given so the root's layout_ attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found; e.g. if llRate is absent, the checks stop there with id equal to R.id.llRate,
      // and the later text views are never searched.
      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMoreApps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      AppCompatTextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvMail;
      AppCompatTextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvMoreApp;
      AppCompatTextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      AppCompatTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new AboutBinding((ScrollView) rootView, llCheckUpdate, llEmail, llMoreApps, llRate,
          llShare, tvAppInfo, tvCheckUpdate, tvMail, tvMoreApp, tvRateApp, tvShare);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // id/llRate for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
