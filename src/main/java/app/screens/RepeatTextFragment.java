/*
 * Repeats an input text a chosen number of times and shows the result in chunks through a
 * ResultPanel. Two text watchers keep inputText and repeatCount in step with their fields and
 * recompute the estimated output size on each change. Generate checks both values, builds a
 * RepeatSettings and subscribes to RepeatTextFactory. The resulting RepeatMessage stream fills the
 * panel and drives a four-stage ProgressDialog until the run completes, fails or is cancelled. A
 * preview dialog lets the text be edited or picked from SelectCrazyTextAct, whose result comes
 * back through an activity result launcher.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdBannerHelper;

import app.repeater.ControlsBinder;
import app.repeater.ResultPanel;
import app.text.generator.RepeatTextFactory;
import app.ui.binding.RepeatedTextBinding;
import app.util2.AppUtils;
import app.util2.MinMaxInputFilter;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;
import com.jalrorex.textrepeater.design.SelectCrazyTextAct;

import dialogs.PreviewDialog;
import dialogs.ProgressDialog;

import models.RepeatMessage;
import models.RepeatSettings;

import listeners.SimpleTextWatcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RepeatTextFragment extends BaseFragment {

    private AdBannerHelper adHelper;
    /**
     * Registered in onViewCreated; it launches SelectCrazyTextAct and passes the result to
     * onSelectResult.
     */
    private ActivityResultLauncher selectLauncher;
    /**
     * The most recent preview dialog, kept so onSelectResult can notify it; null until the preview
     * button is first used.
     */
    private PreviewDialog previewDialog;
    private Disposable subscription;
    private RepeatedTextBinding binding;
    /**
     * These two fields mirror the input fields through their text watchers, so onRepeatClick and
     * updateOutputSize read them instead of the views.
     */
    private String inputText = "";
    private int repeatCount = 0;
    private ResultPanel resultPanel;
    private ControlsBinder outputControls;

    /**
     * Re-emits one message after 5 ms on the computation scheduler, which is delay's default.
     * flatMap calls it for every message of a run.
     */
    private static ObservableSource startDelayedRepeat(RepeatMessage repeatMessage) {
        return Observable.just(repeatMessage).delay(5L, TimeUnit.MILLISECONDS);
    }

    public static RepeatTextFragment newInstance() {
        return new RepeatTextFragment();
    }

    /**
     * Estimates the output as the input's byte length times the count, then shows it and toggles a
     * warning.
     */
    private void updateOutputSize(String inputText, int times) {
        try {
            if (inputText.length() > 0 && times > 0) {
                // The cast to long comes before the multiplication, so 100 bytes times
                // Integer.MAX_VALUE does not overflow int. getBytes uses Android's default UTF-8,
                // so é counts as two bytes.
                long outputSize = (long) inputText.getBytes().length * times;
                outputControls.setSize(outputSize);

                // abc is 3 bytes, so 500000 repetitions give exactly 1500000 and no warning shows,
                // while 600000 repetitions give 1800000 and show it. The warning never blocks
                // generation.
                long LIMIT_OUTPUT = 1500000;
                if (outputSize > LIMIT_OUTPUT) {
                    binding.warningMessage.setVisibility(View.VISIBLE);
                    binding.warningMessage.setText(getString(R.string.err_max_output_content_msg));
                } else {
                    binding.warningMessage.setVisibility(View.GONE);
                }
            } else {
                // Empty text, or a count of zero or less, hides the warning and reports a size of
                // 0.
                binding.warningMessage.setVisibility(View.GONE);
                outputControls.setSize(0L);
            }
        } catch (Exception e) {
            // Failures are logged instead of escaping into the text watcher that called this
            // method.
            TrLog.logException(e);
        }
    }

    /**
     * The text is checked before the count, so only the first missing value gets an error. The
     * keyboard is hidden in every case, and a count of zero or less, as parsed by parseDigits, is
     * rejected.
     */
    private void onRepeatClick(View view) {
        AppUtils.hideKeyboard(requireContext(), binding.getRoot());
        if (TextUtils.isEmpty(inputText)) {
            binding.inputTextField.setError(getString(R.string.err_enter_text_for_repetition_msg));
        } else if (repeatCount <= 0) {
            binding.repetitionLimitField.setError(getString(R.string.err_enter_value_for_repetition_msg));
        } else {
            startRepeating();
        }
    }

    /**
     * Each setText call here fires its field's watcher, which rewrites inputText or repeatCount
     * from the now empty field. Because the text is empty, updateOutputSize reports a size of 0.
     */
    private void onResetClick(View view) {
        inputText = "";
        repeatCount = 0;
        binding.inputTextField.setText("");
        binding.repetitionLimitField.setText("");
        resultPanel.reset();
        binding.rbRegular.setChecked(true);
        binding.newLineRadio.setChecked(false);
        binding.spaceRadio.setChecked(false);
        binding.inputTextField.requestFocus();
    }

    /**
     * Setting the field fires its watcher, which stores the same text and updates the size.
     * setSelection then puts the cursor after the last character.
     */
    private void setInputText(String data) {
        inputText = data;
        binding.inputTextField.setText(data);
        binding.inputTextField.setSelection(inputText.length());
    }

    /**
     * The picker's result is handled in onSelectResult.
     */
    private void onSelectTextClick(View view) {
        final Intent selectText = new Intent(requireContext(), SelectCrazyTextAct.class);
        selectText.putExtra("_crazyTextIdentifier", 200);
        selectLauncher.launch(selectText);
    }

    /**
     * Builds a new preview from the trimmed field text each time and keeps it in previewDialog.
     * The use-text listener writes the text back through setInputText, and the select listener
     * opens the picker.
     */
    private void showPreviewDialog(View view) {
        try {
            final Editable editable = binding.inputTextField.getText();
            if (editable != null) {
                previewDialog = PreviewDialog.create(requireContext(), editable.toString().trim());
                previewDialog.setOnUseTextListener(this::setInputText);
                previewDialog.setOnSelectTextListener(this::onSelectTextClick);
                previewDialog.show();
            }
        } catch (Exception e) {
            TrLog.logException(e);
        }
    }

    private void onSelectResult(ActivityResult result) {
        // The result's data is not read here. On RESULT_OK the open preview dialog is told that a
        // text was selected; any other result code, or a missing dialog, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK && previewDialog != null) {
            previewDialog.onTextSelected();
        }
    }

    @Override
    public void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adHelper.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Created here because it needs binding views that exist only after onCreateView.
        adHelper = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adHelper.load();

        // One panel is shared: ControlsBinder gets it for the share controls, while startRepeating
        // and onRepeatCancel fill it and show it.
        resultPanel = new ResultPanel(binding.layoutLoadMore);
        outputControls = new ControlsBinder(binding.layoutShare, resultPanel);

        binding.inputTextField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable != null) {
                    inputText = editable.toString();
                    updateOutputSize(inputText, repeatCount);
                }
            }
        });

        binding.repetitionLimitField.setFilters(new InputFilter[]{new MinMaxInputFilter(1, Integer.MAX_VALUE, binding.repetitionLimitField)});
        binding.repetitionLimitField.setHelperTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.repetitionLimitField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable != null) {
                    repeatCount = AppUtils.parseDigits(editable.toString().trim());
                    final String spellOutCurrency = AppUtils.spellOutCurrency(repeatCount);
                    // The helper text changes only when spellOutCurrency returns a value; on null,
                    // the previous helper text stays.
                    if (spellOutCurrency != null) {
                        binding.repetitionLimitField.setHelperText(spellOutCurrency);
                    }
                    // The size is also recomputed here, since it depends on both fields.
                    updateOutputSize(inputText, repeatCount);
                }
            }
        });

        binding.btnGenerate.setOnClickListener(this::onRepeatClick);
        binding.btnReset.setOnClickListener(this::onResetClick);
        binding.iBtnTextEdit.setOnClickListener(this::showPreviewDialog);

        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSelectResult);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        binding = RepeatedTextBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    /**
     * Copies the radio choices, text and count into RepeatSettings when Generate is clicked.
     */
    private void startRepeating() {

        final RepeatSettings repeatSettings = new RepeatSettings();
        repeatSettings.setNewLine(binding.newLineRadio.isChecked());
        repeatSettings.setSpace(binding.spaceRadio.isChecked());
        repeatSettings.setText(inputText);
        repeatSettings.setCount(repeatCount);

        // Resetting first keeps output from an earlier run out of this one.
        resultPanel.reset();
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        // Cancelling the dialog ends this run through onRepeatCancel.
        progressDialog.setOnCancelListener(() -> onRepeatCancel(progressDialog));
        showDialog(progressDialog);

        // The factory also receives the progress dialog. Each RepeatMessage is delayed 5 ms, then
        // delivered on the main thread, where the panel and the dialog are updated.
        RepeatTextFactory
                .createRepeatedText(progressDialog, repeatSettings)
                .flatMap(data -> startDelayedRepeat((RepeatMessage) data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        try {
                            // Kept so that cancel and onDestroyView can dispose this run. Each run replaces
                            // the previous value.
                            subscription = d;
                            progressDialog.setMessage(getString(R.string.lbl_repeating_dialog_msg));
                        } catch (Exception e) {
                            TrLog.logException(e);
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        onNextMessage((RepeatMessage) value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog closes and a toast shows; showNextChunk is not called on this
                        // path.
                        TrLog.logThrowable(throwable);
                        dismissDialog(progressDialog);
                        AppUtils.showShortToastResource(requireContext(), R.string.err_some_think_wrong);
                    }

                    @Override
                    public void onComplete() {
                        // showNextChunk is called only once the whole stream completes, and then
                        // the dialog closes.
                        resultPanel.showNextChunk();
                        dismissDialog(progressDialog);
                    }

                    public void onNextMessage(RepeatMessage repeatMessage) {
                        try {
                            // Every message's text is queued, whatever its stage. Stages 1 to 4
                            // pick which of the dialog's update methods receives the progress, and
                            // any other stage value updates none of them.
                            resultPanel.enqueue(repeatMessage.getText());
                            if (repeatMessage.getStage() == 1) {
                                progressDialog.updateFirstStage(repeatMessage.getProgress());
                            } else if (repeatMessage.getStage() == 2) {
                                progressDialog.updateSecondStage(repeatMessage.getProgress());
                            } else if (repeatMessage.getStage() == 3) {
                                progressDialog.updateThirdStage(repeatMessage.getProgress());
                            } else if (repeatMessage.getStage() == 4) {
                                progressDialog.updateFourthStage(repeatMessage.getProgress());
                            }
                        } catch (Exception e) {
                            // Failures are logged here instead of being thrown out of onNext.
                            TrLog.logException(e);
                        }
                    }

                });
    }

    /**
     * Disposing stops further messages; showNextChunk then runs on whatever was queued before the
     * cancel, and the dialog closes.
     */
    private void onRepeatCancel(ProgressDialog progressDialog) {
        disposeSubscription(subscription);
        resultPanel.showNextChunk();
        dismissDialog(progressDialog);
    }

    @Override
    public void onDestroyView() {
        // Only the latest run's subscription is held, so this disposes that run if it is still
        // going.
        disposeSubscription(subscription);
        adHelper.destroy();
        super.onDestroyView();
    }
}
