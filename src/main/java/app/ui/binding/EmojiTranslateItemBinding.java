/*
 * Binds one list_emoji_translate row, a LinearLayout holding a CardView and two text views.
 * inflate builds the row and forwards it to bind, which resolves all three children in order and
 * throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class EmojiTranslateItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public fields are renamed from their ids: selectedEmojiCard is R.id.cvSelectedEmoji,
   * outputText is R.id.tvOutput and selectedEmojiText is R.id.tvSelectedEmoji.
   */
  @NonNull
  public final CardView selectedEmojiCard;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final TextView selectedEmojiText;

  private EmojiTranslateItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSelectedEmoji, @NonNull TextView tvOutput,
      @NonNull TextView tvSelectedEmoji) {
    this.rootView = rootView;
    this.selectedEmojiCard = cvSelectedEmoji;
    this.outputText = tvOutput;
    this.selectedEmojiText = tvSelectedEmoji;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTranslateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.list_emoji_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTranslateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is looked up first, so a row missing every child reports cvSelectedEmoji.
      id = R.id.cvSelectedEmoji;
      CardView cvSelectedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedEmoji == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tvSelectedEmoji;
      TextView tvSelectedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEmoji == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // LinearLayout.
      return new EmojiTranslateItemBinding((LinearLayout) rootView, cvSelectedEmoji, tvOutput,
          tvSelectedEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
