/*
 * Binds a view whose root is a ScrollView containing the tvContinue and tvOutput text views. Only
 * bind is provided, so the caller inflates the view. bind casts the root first, then looks up the
 * two children in order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ScrollOutputBinding {
  /**
   * rootScrollView and scrollView hold the same ScrollView, both taken from the bound root.
   */
  private final ScrollView rootScrollView;

  public final ScrollView scrollView;

  public final TextView continueText;

  public final TextView outputText;

  private ScrollOutputBinding(ScrollView rootScrollView, ScrollView scrollView,
      TextView continueText, TextView outputText) {
    this.rootScrollView = rootScrollView;
    this.scrollView = scrollView;
    this.continueText = continueText;
    this.outputText = outputText;
  }

  public ScrollView getRoot() {
    return rootScrollView;
  }

  public static ScrollOutputBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the root layout.
      ScrollView scrollView = (ScrollView) rootView;

      // tvContinue is checked before tvOutput, so when both are absent the message names
      // tvContinue.
      id = R.id.tvContinue;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      return new ScrollOutputBinding((ScrollView) rootView, scrollView, continueText, outputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
