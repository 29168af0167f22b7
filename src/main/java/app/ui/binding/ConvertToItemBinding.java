/*
 * Binds a list_convert_to row: a LinearLayout root that also serves as the container field, plus
 * one AppCompatTextView label found by ID. inflate creates the row and passes it to bind, which
 * throws an exception naming the label's ID when the label is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalrorex.textrepeater.R;

import androidx.viewbinding.ViewBindings;

public final class ConvertToItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView convertToLabel;

  private ConvertToItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView convertToLabel) {
    this.rootView = rootView;
    this.container = container;
    this.convertToLabel = convertToLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_convert_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertToItemBinding bind(@NonNull View rootView) {
    // The container is the root itself, cast before any lookup, so a root that is not a
    // LinearLayout fails here even when the label exists.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Only one child is required, so this labeled block either returns at once or falls through to
    // the error with id set to R.id.tvConvertTo.
    missingId: {
      id = R.id.tvConvertTo;
      AppCompatTextView convertToLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (convertToLabel == null) {
        break missingId;
      }

      return new ConvertToItemBinding((LinearLayout) rootView, container, convertToLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
