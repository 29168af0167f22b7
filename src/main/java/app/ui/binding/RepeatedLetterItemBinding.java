/*
 * Binds a list_repeated_letters row, a LinearLayout with a delete image button and an
 * emoji-capable text view. inflate produces the row and gives it to bind, which finds both
 * children or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class RepeatedLetterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeleteItem;

  /**
   * findChildViewById is generic, so if the view with R.id.tvChar is some other class, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EmojiAppCompatTextView tvChar;

  private RepeatedLetterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnDeleteItem, @NonNull EmojiAppCompatTextView tvChar) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.tvChar = tvChar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatedLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.list_repeated_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatedLetterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The delete button is sought before tvChar, so it is the one reported when both are absent.
      id = R.id.btnDeleteItem;
      AppCompatImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.tvChar;
      EmojiAppCompatTextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      return new RepeatedLetterItemBinding((LinearLayout) rootView, btnDeleteItem, tvChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
