/*
 * Binds the dialog_whats_new layout, a LinearLayout holding a button and a WebView, to public
 * fields. inflate inflates the layout without attaching it, adds it to parent only on request, and
 * hands the result to bind. bind requires both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class DialogWhatsNewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton whatsNewButton;

  public final WebView whatsNewWebView;

  private DialogWhatsNewBinding(LinearLayout rootView, AppCompatButton whatsNewButton,
      WebView whatsNewWebView) {
    this.rootView = rootView;
    this.whatsNewButton = whatsNewButton;
    this.whatsNewWebView = whatsNewWebView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWhatsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWhatsNewBinding bind(View rootView) {
    int id;
    // btnWhatsNew is checked before wvWhatsNew, so a layout lacking both reports btnWhatsNew.
    missingId: {
      id = R.id.btnWhatsNew;
      AppCompatButton whatsNewButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewButton == null) {
        break missingId;
      }

      id = R.id.wvWhatsNew;
      WebView whatsNewWebView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewWebView == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast throws ClassCastException if the bound view
      // is not a LinearLayout.
      return new DialogWhatsNewBinding((LinearLayout) rootView, whatsNewButton, whatsNewWebView);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
