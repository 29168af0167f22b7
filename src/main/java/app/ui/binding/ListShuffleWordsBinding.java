/*
 * Binds the list_shuffle_words item layout, a LinearLayout root with clipboard and share
 * ImageButtons and two TextViews for output and text type. inflate takes a parent, inflates
 * unattached, adds the view only on request and calls bind. bind checks the four children in order
 * and either builds the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ListShuffleWordsBinding {
  private final LinearLayout rootView;

  /**
   * Uses the same iBtnClipBoard and iBtnShare ids as ListOutputActionsBinding, but types them as
   * plain ImageButton.
   */
  public final ImageButton clipboardButton;

  public final ImageButton shareButton;

  public final TextView outputText;

  public final TextView textTypeText;

  private ListShuffleWordsBinding(LinearLayout rootView,
      ImageButton clipboardButton,
      ImageButton shareButton,
      TextView outputText,
      TextView textTypeText) {
    this.rootView = rootView;
    this.clipboardButton = clipboardButton;
    this.shareButton = shareButton;
    this.outputText = outputText;
    this.textTypeText = textTypeText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListShuffleWordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_shuffle_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListShuffleWordsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iBtnClipBoard;
      ImageButton clipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardButton == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Lookups are scoped to rootView, so ids reused in other layouts, such as tvTextType, do not
      // interfere.
      id = R.id.tvOutput;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView textTypeText = ViewBindings.findChildViewById(rootView, id);
      if (textTypeText == null) {
        break missingId;
      }

      return new ListShuffleWordsBinding((LinearLayout) rootView, clipboardButton, shareButton,
          outputText, textTypeText);
    }
    // The resource name, not the raw int, goes into the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
