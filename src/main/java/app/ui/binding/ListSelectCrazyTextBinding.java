/*
 * Binds the list_select_crazy_text item layout: a LinearLayout root with a selection CheckBox and
 * two TextViews for output text and text type. inflate requires a parent, inflates without
 * attaching, optionally adds the view, and calls bind. bind resolves cbSelectItem, tvOutputStr and
 * tvTextType in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class ListSelectCrazyTextBinding {
  private final LinearLayout rootView;

  public final CheckBox selectCheckBox;

  public final TextView outputText;

  public final TextView textTypeText;

  private ListSelectCrazyTextBinding(LinearLayout rootView,
      CheckBox selectCheckBox,
      TextView outputText,
      TextView textTypeText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.outputText = outputText;
    this.textTypeText = textTypeText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListSelectCrazyTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_select_crazy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListSelectCrazyTextBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that lookup's id. For example, if
    // cbSelectItem is found but tvOutputStr is not, the message names tvOutputStr.
    missingId: {
      id = R.id.cbSelectItem;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tvOutputStr;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView textTypeText = ViewBindings.findChildViewById(rootView, id);
      if (textTypeText == null) {
        break missingId;
      }

      // The binding is constructed only after all three children were found, and the root must be
      // a LinearLayout for the cast to succeed.
      return new ListSelectCrazyTextBinding((LinearLayout) rootView, selectCheckBox, outputText,
          textTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
