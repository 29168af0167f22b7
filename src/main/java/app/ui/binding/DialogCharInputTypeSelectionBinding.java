/*
 * Wraps the dialog_char_input_type_selection layout: a LinearLayout root holding a close image
 * button, a done button and two radio buttons for manual or selection character input. inflate
 * creates the layout without attaching it, optionally adds it to parent, then delegates to bind.
 * bind resolves the four views in a fixed order and constructs the binding only when all of them
 * are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class DialogCharInputTypeSelectionBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton closeDialogButton;

  public final AppCompatButton doneEditingButton;

  public final AppCompatRadioButton manualCharRadio;

  public final AppCompatRadioButton selectionCharRadio;

  private DialogCharInputTypeSelectionBinding(LinearLayout rootView,
      AppCompatImageButton closeDialogButton, AppCompatButton doneEditingButton,
      AppCompatRadioButton manualCharRadio, AppCompatRadioButton selectionCharRadio) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.doneEditingButton = doneEditingButton;
    this.manualCharRadio = manualCharRadio;
    this.selectionCharRadio = selectionCharRadio;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCharInputTypeSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCharInputTypeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated view parent's layout params but
    // returns the view itself, so bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_char_input_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCharInputTypeSelectionBinding bind(View rootView) {
    int id;
    // Each branch records the id it is about to look up. Breaking out of the labeled block skips
    // the constructor and leaves that id for the error message below.
    missingId: {
      id = R.id.btnCloseDialogInputMethod;
      AppCompatImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.btnDoneEditingInputMethod;
      AppCompatButton doneEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (doneEditingButton == null) {
        break missingId;
      }

      id = R.id.rbCharManually;
      AppCompatRadioButton manualCharRadio = ViewBindings.findChildViewById(rootView, id);
      if (manualCharRadio == null) {
        break missingId;
      }

      id = R.id.rbCharSelection;
      AppCompatRadioButton selectionCharRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectionCharRadio == null) {
        break missingId;
      }

      return new DialogCharInputTypeSelectionBinding((LinearLayout) rootView, closeDialogButton,
          doneEditingButton, manualCharRadio, selectionCharRadio);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the
    // NullPointerException message identifies the layout entry. If rbCharManually is missing, the
    // message ends in id/rbCharManually.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
