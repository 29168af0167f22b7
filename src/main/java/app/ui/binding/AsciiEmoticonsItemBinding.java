/*
 * Wraps one inflated list_ascii_emoticons row in an object that holds typed references to its two
 * image buttons and two text views. inflate builds the row from the layout and hands it to bind.
 * bind looks up each child by ID in a fixed order and either returns the filled holder or throws
 * an exception naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrorex.textrepeater.R;

import androidx.viewbinding.ViewBindings;

public final class AsciiEmoticonsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clipBoardButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final TextView textTypeLabel;

  private AsciiEmoticonsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clipBoardButton, @NonNull ImageButton shareButton,
      @NonNull TextView outputText, @NonNull TextView textTypeLabel) {
    this.rootView = rootView;
    this.clipBoardButton = clipBoardButton;
    this.shareButton = shareButton;
    this.outputText = outputText;
    this.textTypeLabel = textTypeLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsciiEmoticonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_ascii_emoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsciiEmoticonsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing child; with the clipboard and share buttons both absent, the error
    // names only R.id.iBtnClipBoard.
    missingId: {
      id = R.id.iBtnClipBoard;
      ImageButton iBtnClipBoard = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iBtnClipBoard == null) {
        break missingId;
      }

      id = R.id.iBtnShare;
      ImageButton iBtnShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iBtnShare == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView tvTextType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextType == null) {
        break missingId;
      }

      // Reached only when all four children were found; casting the root throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new AsciiEmoticonsItemBinding((LinearLayout) rootView, iBtnClipBoard, iBtnShare,
          tvOutput, tvTextType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
