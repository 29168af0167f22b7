/*
 * Binds the activity_select_crazy_text layout: a ConstraintLayout root holding one RecyclerView,
 * exposed as selectCrazyTextRecyclerView though its id is rvSelectCrazyText. inflate builds the
 * tree, and bind confirms that the list exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class SelectCrazyTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectCrazyTextRecyclerView;

  private SelectCrazyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelectCrazyText) {
    this.rootView = rootView;
    this.selectCrazyTextRecyclerView = rvSelectCrazyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCrazyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCrazyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root even if parent is non-null, because the inflater never attaches here.
    View root = inflater.inflate(R.layout.activity_select_crazy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCrazyTextBinding bind(@NonNull View rootView) {
    // Takes R.id.rvSelectCrazyText, the only id that can be reported missing.
    int id;
    missingId: {
      id = R.id.rvSelectCrazyText;
      RecyclerView rvSelectCrazyText = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCrazyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new SelectCrazyTextBinding((ConstraintLayout) rootView, rvSelectCrazyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
