/*
 * Binds the activity_editor layout: a LinearLayout root with one required AppCompatEditText.
 * inflate creates the tree and passes its root to bind, which finds the edit text or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class EditorBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.edOutput; the field name does not match the id.
   */
  @NonNull
  public final AppCompatEditText outputEditText;

  private EditorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edOutput) {
    this.rootView = rootView;
    this.outputEditText = edOutput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; when asked to attach, this code uses addView, so the root
    // is returned either way.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorBinding bind(@NonNull View rootView) {
    // Set to R.id.edOutput before the lookup, so a missing edit text is reported under that name.
    int id;
    missingId: {
      id = R.id.edOutput;
      AppCompatEditText edOutput = ViewBindings.findChildViewById(rootView, id);
      if (edOutput == null) {
        break missingId;
      }

      return new EditorBinding((LinearLayout) rootView, edOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
