/*
 * Binds the activity_crash_log layout, a LinearLayout root holding two required buttons,
 * btnReportIssue and btnRestartApp. inflate builds the view tree and forwards it to bind, which
 * looks both buttons up and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class CrashLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReportIssue;

  @NonNull
  public final AppCompatButton btnRestartApp;

  private CrashLogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReportIssue,
      @NonNull AppCompatButton btnRestartApp) {
    this.rootView = rootView;
    this.btnReportIssue = btnReportIssue;
    this.btnRestartApp = btnRestartApp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root; parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_crash_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnReportIssue is checked first, so when both buttons are missing the exception names
      // btnReportIssue.
      id = R.id.btnReportIssue;
      AppCompatButton btnReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnReportIssue == null) {
        break missingId;
      }

      id = R.id.btnRestartApp;
      AppCompatButton btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      return new CrashLogBinding((LinearLayout) rootView, btnReportIssue, btnRestartApp);
    }
    // Reached only through a break; id then holds the id of the button whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
