/*
 * Wraps a plain Dialog around an editor field and a style list. The constructor inflates the
 * layout, wires the buttons and list, and starts loading the styles saved under the dialog's own
 * key. Both listeners must be set before add or done is pressed, since the click handlers call
 * them directly. onTextSelected reloads the list after styles are chosen on another screen.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashSet;

import adapters.JsonAdapter;
import app.repeater.TextStyler;
import app.text.generator.CrazyTextLoader;
import app.ui.binding.DialogTextEditorBinding;
import app.util2.TrLog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The text editor of the repeated-text screen: the text can be restyled with one of the map
 * styles saved for this dialog, more styles can be picked, and done hands the text back.
 */
public class PreviewDialog {

    public interface OnUseTextListener {
        void onUseText(String text);
    }

    private final Context context;
    private final Dialog dialog;
    private final DialogTextEditorBinding binding;
    private final JsonAdapter adapter = new JsonAdapter();
    private final String text;
    private OnUseTextListener useTextListener;
    private View.OnClickListener selectTextListener;

    private PreviewDialog(Context context, String text) {
        this.context = context;
        this.text = text;
        binding = DialogTextEditorBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.styleTextEdit.setText(text);
        binding.convertToRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.convertToRecycler.setAdapter(adapter);
        // A style always restyles the text the dialog was opened with.
        adapter.setListener(style -> binding.styleTextEdit.setText(TextStyler.replaceCharsWithJson(this.text, style)));
        binding.closeDialogButton.setOnClickListener(v -> dialog.dismiss());
        // The selector is looked up at click time, so setOnSelectTextListener may be called after
        // create.
        binding.addStyleButton.setOnClickListener(v -> selectTextListener.onClick(v));
        binding.doneEditingButton.setOnClickListener(v -> {
            // Whatever the field holds now, whether typed or restyled, is handed back.
            useTextListener.onUseText(String.valueOf(binding.styleTextEdit.getText()));
            dialog.dismiss();
        });
        // Loading starts in the constructor, so the list may fill in before or after show.
        loadStyles();
    }

    public static PreviewDialog create(Context context, String text) {
        return new PreviewDialog(context, text);
    }

    public void setOnUseTextListener(OnUseTextListener listener) {
        useTextListener = listener;
    }

    public void setOnSelectTextListener(View.OnClickListener listener) {
        selectTextListener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Called when the styles for this dialog were changed elsewhere: the list is read again.
     */
    public void onTextSelected() {
        loadStyles();
    }

    /**
     * With an empty default set, no styles are listed until some are saved under this key. Errors
     * are only logged and leave the current list unchanged.
     */
    private void loadStyles() {
        // Only map styles can be saved for this dialog (Select patterns, identifier 200).
        CrazyTextLoader.load(context, "_editorDialogCrazyTextSet", new HashSet<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, TrLog::logThrowable);
    }
}
