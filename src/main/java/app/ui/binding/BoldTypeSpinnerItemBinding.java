/*
 * Holds a spinner row whose layout is a single TextView, so the root and the textView field refer
 * to the same view and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrorex.textrepeater.R;

public final class BoldTypeSpinnerItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private BoldTypeSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoldTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bold_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoldTypeSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is just "rootView"; a root that is
    // not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;

    return new BoldTypeSpinnerItemBinding((TextView) rootView, textView);
  }
}
