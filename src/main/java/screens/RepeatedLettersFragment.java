/*
 * Renders the typed text as rows of letter art. A background load builds a RepeatFormatter from
 * the letter layouts named by remote config. Every change of the text, the character field, the
 * character list or the mode then calls render, which expands each letter with a character and
 * refreshes the output list, its byte size and the size warning. In manual mode the one typed
 * character draws every letter; in selection mode the field feeds a reorderable list whose
 * characters take turns row by row. The load's subscription is disposed together with the view.
 */
package screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;

import adapters.CharListAdapter;
import adapters.StringListAdapter;
import ads.AdBannerHelper;
import app.config.RemoteConfig;
import app.format.SizeFormatter;
import app.repeater.MoveCallback;
import app.repeater.RepeatFormatter;
import app.screens.BaseFragment;
import app.screens.ConvertFragment;
import app.ui.binding.DialogCharInputTypeSelectionBinding;
import app.ui.binding.RepeatedLettersBinding;
import app.util2.AppUtils;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.SimpleTextWatcher;

/**
 * Draws each letter of the typed text as one row, made of a chosen character. The character is
 * typed in (manual entry) or taken in turn from a list of chosen characters (selection).
 */
public class RepeatedLettersFragment extends BaseFragment {
    /**
     * Created in onCreateView, so everything from onViewCreated on depends on that having run
     * first.
     */
    private RepeatedLettersBinding binding;
    private AdBannerHelper adManager;
    private StringListAdapter outputAdapter;
    private CharListAdapter charsAdapter;
    /**
     * Null until the background load succeeds; until then render checks for it and produces no
     * rows.
     */
    private RepeatFormatter formatter;
    /**
     * Kept so that onDestroyView can dispose it and the load's callback cannot render into a
     * destroyed view.
     */
    private Disposable loading;
    /**
     * false means the character field itself is the drawing character; true means the field only
     * feeds charsAdapter.
     */
    private boolean selectionMode = false;

    public static RepeatedLettersFragment newInstance() {
        return new RepeatedLettersFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RepeatedLettersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner loads at once and is then paused, resumed and destroyed along with this
        // fragment's lifecycle below.
        adManager = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adManager.load();
        outputAdapter = new StringListAdapter();
        binding.rvContentOutput.setAdapter(outputAdapter);
        // render is handed to CharListAdapter as its callback, so the list can redraw the output
        // when its items change.
        charsAdapter = new CharListAdapter(this::render);
        binding.rvCharsList.setAdapter(charsAdapter);
        // Dragging works in all four directions with no swipe directions and starts on a long
        // press; each move goes to charsAdapter.moveItem, which can change the order that
        // currentCharacters reads.
        MoveCallback moveCallback = new MoveCallback.Builder(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0)
                .setLongPressDragEnabled(true)
                .setMoveListener(charsAdapter::moveItem)
                .build();
        new ItemTouchHelper(moveCallback).attachToRecyclerView(binding.rvCharsList);
        // Starts in manual mode with the selection controls hidden; this first render shows no
        // rows because the formatter is still loading.
        setSelectionMode(false);

        binding.edText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                render();
            }
        });
        binding.edEnterChar.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // In selection mode the field only adds characters to the list.
                if (selectionMode && editable.length() > 0) {
                    String character = editable.toString();
                    // The text is copied out first because clear empties this same editable;
                    // clearing also fires this watcher again with length 0, which takes the render
                    // branch.
                    editable.clear();
                    charsAdapter.addItem(character);
                } else {
                    // In manual mode every edit of the character, including erasing it, redraws
                    // the output.
                    render();
                }
            }
        });
        binding.ibKeyboard.setOnClickListener(this::showInputTypeDialog);
        // Copy and share both use the joined output rows with leading and trailing whitespace
        // trimmed.
        binding.iBtnClipBoard.setOnClickListener(v -> AppUtils.copyToClipboard(requireContext(), outputAdapter.joinText().trim()));
        binding.iBtnShare.setOnClickListener(v -> AppUtils.shareText(requireContext(), outputAdapter.joinText().trim()));

        // Only the application context is captured by the background callable, so the work does
        // not keep the activity.
        Context context = requireContext().getApplicationContext();
        // loadMap runs on an io thread, and the formatter is set and rendered on the main thread.
        // An error is only logged, which leaves the formatter null and the output empty.
        loading = Single.fromCallable(() -> ConvertFragment.loadMap(context, RemoteConfig.getRepeatedLetters()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(layouts -> {
                    formatter = new RepeatFormatter(layouts);
                    render();
                }, TrLog::logThrowable);
    }

    /**
     * Each radio unchecks the other when clicked, so the two stay exclusive. The choice takes
     * effect only through the done button; the close button discards it.
     */
    private void showInputTypeDialog(View v) {
        DialogCharInputTypeSelectionBinding dialogBinding = DialogCharInputTypeSelectionBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.manualCharRadio.setChecked(!selectionMode);
        dialogBinding.selectionCharRadio.setChecked(selectionMode);
        dialogBinding.manualCharRadio.setOnClickListener(b -> dialogBinding.selectionCharRadio.setChecked(false));
        dialogBinding.selectionCharRadio.setOnClickListener(b -> dialogBinding.manualCharRadio.setChecked(false));
        dialogBinding.closeDialogButton.setOnClickListener(b -> dialog.dismiss());
        dialogBinding.doneEditingButton.setOnClickListener(b -> {
            setSelectionMode(dialogBinding.selectionCharRadio.isChecked());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The mode is stored before the field is cleared, so the watcher fired by setText already sees
     * the new mode. Clearing the field also keeps a manual character from landing in the list. The
     * watcher renders on that change, and this method renders once more.
     */
    private void setSelectionMode(boolean selection) {
        selectionMode = selection;
        binding.llSelectChar.setVisibility(selection ? View.VISIBLE : View.GONE);
        binding.llDecorationLine.setVisibility(selection ? View.VISIBLE : View.GONE);
        binding.edEnterChar.setText("");
        render();
    }

    /**
     * The characters that draw the letters, in turn: the typed one, or the chosen list.
     */
    private List<String> currentCharacters() {
        List<String> characters = new ArrayList<>();
        if (selectionMode) {
            characters.addAll(charsAdapter.getItems());
        } else if (binding.edEnterChar.getText() != null && binding.edEnterChar.getText().length() > 0) {
            characters.add(binding.edEnterChar.getText().toString());
        }
        return characters;
    }

    private void render() {
        List<String> rows = new ArrayList<>();
        List<String> characters = currentCharacters();
        // With no formatter yet, no character to draw with or no text, rows stays empty and the
        // output is cleared.
        if (formatter != null && !characters.isEmpty() && binding.edText.getText() != null) {
            // Locale.US makes the uppercasing the same on every device; under a Turkish locale,
            // for example, i would become a dotted capital İ.
            String text = binding.edText.getText().toString().toUpperCase(Locale.US);
            for (int i = 0; i < text.length(); i++) {
                // A letter with no layout gives no row and takes no turn.
                String row = formatter.expandLayout(String.valueOf(text.charAt(i)), characters.get(rows.size() % characters.size()));
                if (!row.isEmpty()) {
                    rows.add(row);
                }
            }
        }
        outputAdapter.setItems(rows);
        // The warning compares the UTF-8 byte size of the joined output with 1,500,000 bytes; the
        // rows are displayed either way.
        long byteLength = outputAdapter.joinText().getBytes(StandardCharsets.UTF_8).length;
        binding.tvOutputContentSize.setText(SizeFormatter.format(byteLength));
        if (byteLength > 1_500_000) {
            binding.warningMsg.setVisibility(View.VISIBLE);
            binding.warningMsg.setText(getString(R.string.err_max_output_content_msg));
        } else {
            binding.warningMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the fragment's own pause and resumed after its resume.
        adManager.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resume();
    }

    @Override
    public void onDestroyView() {
        // The load is disposed before the view goes, so its subscriber cannot call render on a
        // destroyed binding.
        disposeSubscription(loading);
        adManager.destroy();
        super.onDestroyView();
    }
}
