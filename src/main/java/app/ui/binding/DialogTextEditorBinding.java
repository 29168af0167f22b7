/*
 * Binds the dialog_text_editor layout to typed references for its add-style and close image
 * buttons, its done button, an edit text and a RecyclerView, with a LinearLayout root. Both
 * inflate overloads reduce to the three-argument form, which inflates unattached and then calls
 * bind. bind looks up the five children one after another, stops at the first absent id and turns
 * it into a descriptive NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class DialogTextEditorBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton addStyleButton;

  public final AppCompatImageButton closeDialogButton;

  public final AppCompatButton doneEditingButton;

  public final AppCompatEditText styleTextEdit;

  public final RecyclerView convertToRecycler;

  private DialogTextEditorBinding(LinearLayout rootView, AppCompatImageButton addStyleButton,
      AppCompatImageButton closeDialogButton, AppCompatButton doneEditingButton,
      AppCompatEditText styleTextEdit, RecyclerView convertToRecycler) {
    this.rootView = rootView;
    this.addStyleButton = addStyleButton;
    this.closeDialogButton = closeDialogButton;
    this.doneEditingButton = doneEditingButton;
    this.styleTextEdit = styleTextEdit;
    this.convertToRecycler = convertToRecycler;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing to generate layout params from, so the root's
   * layout_ XML attributes are not turned into layout params.
   */
  public static DialogTextEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTextEditorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTextEditorBinding bind(View rootView) {
    int id;
    // Lookups run in the order btnAddStyle, btnCloseDialog, btnDoneEditing, edStyleText,
    // rvConvertTo. The first one that returns null decides which name appears in the exception.
    missingId: {
      id = R.id.btnAddStyle;
      AppCompatImageButton addStyleButton = ViewBindings.findChildViewById(rootView, id);
      if (addStyleButton == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      AppCompatImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.btnDoneEditing;
      AppCompatButton doneEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (doneEditingButton == null) {
        break missingId;
      }

      id = R.id.edStyleText;
      AppCompatEditText styleTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (styleTextEdit == null) {
        break missingId;
      }

      id = R.id.rvConvertTo;
      RecyclerView convertToRecycler = ViewBindings.findChildViewById(rootView, id);
      if (convertToRecycler == null) {
        break missingId;
      }

      // The cast assumes the bound view's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all five children were found.
      return new DialogTextEditorBinding((LinearLayout) rootView, addStyleButton, closeDialogButton,
          doneEditingButton, styleTextEdit, convertToRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
