/*
 * Binds a view whose LinearLayout root contains a btnReportIssue button, exposing that button as
 * retryButton and the root itself as errorContent. Only bind is provided, and it requires just
 * that one child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ReportIssueBinding {
  private final LinearLayout rootView;

  public final AppCompatButton retryButton;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  public final LinearLayout errorContent;

  private ReportIssueBinding(LinearLayout rootView, AppCompatButton reportIssueButton,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.retryButton = reportIssueButton;
    this.errorContent = contentLayout;
  }

  public static ReportIssueBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnReportIssue;
      AppCompatButton reportIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueButton == null) {
        break missingId;
      }

      // This is the root layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // A root other than a LinearLayout throws ClassCastException here, not the missing-view
      // NullPointerException.
      return new ReportIssueBinding((LinearLayout) rootView, reportIssueButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
