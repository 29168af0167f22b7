/*
 * Binds one list item layout, list_repeated_letters_output, whose LinearLayout root holds a single
 * EmojiAppCompatTextView for character output. The only inflate overload always takes a parent and
 * adds the view to it only when attachToParent is true. bind then checks that tvCharOutput exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ListRepeatedLettersOutputBinding {
  private final LinearLayout rootView;

  public final EmojiAppCompatTextView charOutputText;

  private ListRepeatedLettersOutputBinding(LinearLayout rootView,
      EmojiAppCompatTextView charOutputText) {
    this.rootView = rootView;
    this.charOutputText = charOutputText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListRepeatedLettersOutputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this item's root and not parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.list_repeated_letters_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListRepeatedLettersOutputBinding bind(View rootView) {
    int id;
    missingId: {
      // tvCharOutput is the only required child, so it is the only name the exception can report.
      id = R.id.tvCharOutput;
      EmojiAppCompatTextView charOutputText = ViewBindings.findChildViewById(rootView, id);
      if (charOutputText == null) {
        break missingId;
      }

      return new ListRepeatedLettersOutputBinding((LinearLayout) rootView, charOutputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
