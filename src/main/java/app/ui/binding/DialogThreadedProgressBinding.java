/*
 * Binds the dialog_threaded_progress layout, a LinearLayout holding a close button, four progress
 * bars, and four text views for maximum, current and percent progress and a title. inflate builds
 * the view tree and passes its root to bind, which checks all nine children in declaration order.
 * bind returns a binding only when every one of them is found. Callers then read or set the public
 * fields directly; the binding holds no progress state and only keeps references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class DialogThreadedProgressBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton closeDialogButton;

  /**
   * The four progress bars are separate fields, one for each id from pThread1 to pThread4, rather
   * than a collection, so each one is addressed by its own name.
   */
  public final ProgressBar thread1Progress;

  public final ProgressBar thread2Progress;

  public final ProgressBar thread3Progress;

  public final ProgressBar thread4Progress;

  public final AppCompatTextView maxProgressText;

  public final AppCompatTextView progressText;

  public final AppCompatTextView progressPercentText;

  public final AppCompatTextView titleText;

  private DialogThreadedProgressBinding(LinearLayout rootView,
      AppCompatImageButton closeDialogButton, ProgressBar thread1Progress,
      ProgressBar thread2Progress, ProgressBar thread3Progress, ProgressBar thread4Progress,
      AppCompatTextView maxProgressText, AppCompatTextView progressText,
      AppCompatTextView progressPercentText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.thread1Progress = thread1Progress;
    this.thread2Progress = thread2Progress;
    this.thread3Progress = thread3Progress;
    this.thread4Progress = thread4Progress;
    this.maxProgressText = maxProgressText;
    this.progressText = progressText;
    this.progressPercentText = progressPercentText;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogThreadedProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogThreadedProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_threaded_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogThreadedProgressBinding bind(View rootView) {
    int id;
    // The labeled block ends in the constructor call. Each of the nine null checks jumps past it
    // to the error path, with id still holding the resource id of the lookup that failed.
    missingId: {
      // btnCloseDialog is also the close button id in dialog_text_editor. Lookups are resolved
      // only under rootView, so the two layouts do not clash.
      id = R.id.btnCloseDialog;
      AppCompatImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.pThread1;
      ProgressBar thread1Progress = ViewBindings.findChildViewById(rootView, id);
      if (thread1Progress == null) {
        break missingId;
      }

      id = R.id.pThread2;
      ProgressBar thread2Progress = ViewBindings.findChildViewById(rootView, id);
      if (thread2Progress == null) {
        break missingId;
      }

      id = R.id.pThread3;
      ProgressBar thread3Progress = ViewBindings.findChildViewById(rootView, id);
      if (thread3Progress == null) {
        break missingId;
      }

      id = R.id.pThread4;
      ProgressBar thread4Progress = ViewBindings.findChildViewById(rootView, id);
      if (thread4Progress == null) {
        break missingId;
      }

      id = R.id.tvMaxProgress;
      AppCompatTextView maxProgressText = ViewBindings.findChildViewById(rootView, id);
      if (maxProgressText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvProgressInPercent;
      AppCompatTextView progressPercentText = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DialogThreadedProgressBinding((LinearLayout) rootView, closeDialogButton,
          thread1Progress, thread2Progress, thread3Progress, thread4Progress, maxProgressText,
          progressText, progressPercentText, titleText);
    }
    // The message is built from the resource name, so it ends with the entry name pThread3 when
    // the first two bars exist but the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
