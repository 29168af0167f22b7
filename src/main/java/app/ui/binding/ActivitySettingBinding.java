/*
 * Holds typed references to the two radio buttons of the activity_setting layout and to its
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads, each
 * of which ends in bind, or hand an existing view to bind directly. bind looks up each required
 * view by id and either returns a fully populated binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ActivitySettingBinding {
  private final LinearLayout rootView;

  public final AppCompatRadioButton emojiReplaceAllRadio;

  public final AppCompatRadioButton notSuppEmojiReplaceRadio;

  private ActivitySettingBinding(LinearLayout rootView,
      AppCompatRadioButton emojiReplaceAllRadio,
      AppCompatRadioButton notSuppEmojiReplaceRadio) {
    this.rootView = rootView;
    this.emojiReplaceAllRadio = emojiReplaceAllRadio;
    this.notSuppEmojiReplaceRadio = notSuppEmojiReplaceRadio;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while still returning the
    // layout's own root, which is what bind needs. When attaching is requested, addView does it
    // afterwards.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, it holds R.id.rbNotSuppEmojiReplace when only the first radio button exists.
    missingId: {
      id = R.id.rbEmojiReplaceAll;
      AppCompatRadioButton emojiReplaceAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (emojiReplaceAllRadio == null) {
        break missingId;
      }

      id = R.id.rbNotSuppEmojiReplace;
      AppCompatRadioButton notSuppEmojiReplaceRadio = ViewBindings.findChildViewById(rootView, id);
      if (notSuppEmojiReplaceRadio == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, emojiReplaceAllRadio,
          notSuppEmojiReplaceRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
