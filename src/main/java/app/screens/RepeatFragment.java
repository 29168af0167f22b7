/*
 * Builds a string that repeats a no-break space repeatCount times, optionally with new lines, and
 * lets the user share or copy it. The count field's watcher keeps repeatCount current and
 * refreshes a size estimate with a warning above 1,500,000 bytes. Repeat starts RepeatTextFactory
 * with a ProgressDialog and appends each RepeatMessage's text to output on the main thread. Share
 * and copy read output whenever they are tapped; repeat, clear and cancel each replace it with an
 * empty builder.
 */
package app.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalrorex.textrepeater.R;

import app.ui.binding.BlankMessageBinding;

import app.text.generator.RepeatTextFactory;

import listeners.SimpleTextWatcher;

import app.format.SizeFormatter;

import dialogs.ProgressDialog;

import java.util.concurrent.TimeUnit;

import ads.AdBannerHelper;

import models.RepeatMessage;
import models.RepeatSettings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util2.AppUtils;
import app.util2.MinMaxInputFilter;
import app.util2.TrLog;

public class RepeatFragment extends BaseFragment {

    private BlankMessageBinding binding;
    private Disposable disposable;
    private int repeatCount;
    private AdBannerHelper adBanner;
    /**
     * The repeated unit is U+00A0, which Android's default UTF-8 charset encodes as 2 bytes;
     * updateSizeLabel relies on that byte length.
     */
    private final String separator = "\u00A0";

    /**
     * Holds the text gathered from the current or last run; it is replaced, not cleared, so share
     * and copy of an empty builder give empty text.
     */
    private StringBuilder output = new StringBuilder();

    public RepeatFragment() {
    }

    private void onRepeatClicked(View view) {

        // The old output is dropped before validation, so even a rejected tap empties what share
        // and copy would send.
        output = new StringBuilder();
        AppUtils.hideKeyboard(requireContext(), binding.getRoot());
        if (repeatCount <= 0) {
            binding.edRepetitionLimit.setError(getString(R.string.err_enter_value_for_repetition_msg));
            return;
        }

        startRepeat();

    }

    /**
     * Setting the field to empty text also fires the text watcher, which recomputes repeatCount
     * and the size label.
     */
    private void onClearClicked(View view) {
        repeatCount = 0;

        output = new StringBuilder();
        binding.edRepetitionLimit.setText("");
        binding.cbNewLine.setChecked(false);
        binding.edRepetitionLimit.requestFocus();

    }


    private void onShareClicked(View view) {
        AppUtils.shareText(requireContext(), output.toString());
    }

    private void onCopyClicked(View view) {
        AppUtils.copyToClipboard(requireContext(), output.toString());
    }

    /**
     * Unlike a completed run, a cancelled run leaves output empty, so share and copy give nothing.
     */
    private void onRepeatCancelled(ProgressDialog dialog) {
        disposeSubscription(disposable);
        dismissDialog(dialog);
        output = new StringBuilder();
    }

    public static RepeatFragment newInstance() {
        return new RepeatFragment();
    }


    private static ObservableSource delayEmit(RepeatMessage dialogMessage) {
        return Observable.just(dialogMessage).delay(5, TimeUnit.MILLISECONDS);
    }

    /**
     * Estimates output size as separator bytes times repeatCount. The long cast keeps the product
     * from overflowing int: 2 × Integer.MAX_VALUE is about 4.29 billion. For example, 750,000
     * repeats give 1,500,000 bytes and no warning, while 750,001 give 1,500,002 bytes and show it.
     */
    private void updateSizeLabel(AppCompatTextView tvSize) {
        try {
            String sizeMsg;
            if (repeatCount > 0) {
                long size = (long) separator.getBytes().length * repeatCount;
                tvSize.setText(SizeFormatter.format(size));
                // Outputs above 1,500,000 bytes show a warning
                if (size <= 1500000) {
                    binding.warningMsg.setVisibility(View.GONE);
                } else {
                    binding.warningMsg.setVisibility(View.VISIBLE);
                    sizeMsg = getString(R.string.err_max_output_content_msg);
                    binding.warningMsg.setText(sizeMsg);
                    return;
                }

            } else {
                // A count of 0 or less shows the zero-byte label and hides the warning.
                binding.warningMsg.setVisibility(View.GONE);
                sizeMsg = getString(R.string.lbl_zero_byte);
                tvSize.setText(sizeMsg);
            }
        } catch (Exception ex) {
            TrLog.logException(ex);
        }
    }

    private void startRepeat() {

        // The separator is the only text repeated, with no space between copies; the checkbox
        // decides whether new lines are added.
        RepeatSettings settings = new RepeatSettings();
        settings.setNewLine(binding.cbNewLine.isChecked());
        settings.setSpace(false);
        settings.setText(separator);
        settings.setCount(repeatCount);
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // Cancelling the dialog disposes the run and discards the partial output.
        dialog.setOnCancelListener(() -> onRepeatCancelled(dialog));
        showDialog(dialog);
        RepeatTextFactory.createRepeatedText(dialog, settings)
                .flatMap(message -> delayEmit((RepeatMessage) message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {


                    @Override
                    public void onSubscribe(Disposable d) {

                        try {
                            // Stored at subscription time so the cancel listener and onDestroyView
                            // can dispose the run at any point.
                            disposable = d;
                            dialog.setMessage(getString(R.string.lbl_repeating_dialog_msg));
                        } catch (Exception ex) {
                            TrLog.logException(ex);
                        }
                    }

                    // Called from onNext for each chunk on the main thread. Text is appended in
                    // arrival order, and stages 1 to 4 update the matching dialog section.
                    // Exceptions are logged so the stream continues.
                    public void onMessage(RepeatMessage message) {

                        try {
                            output.append(message.getText());
                            if (message.getStage() == 1) {
                                dialog.updateFirstStage(message.getProgress());
                            } else if (message.getStage() == 2) {
                                dialog.updateSecondStage(message.getProgress());
                            } else if (message.getStage() == 3) {
                                dialog.updateThirdStage(message.getProgress());
                            } else if (message.getStage() == 4) {
                                dialog.updateFourthStage(message.getProgress());
                            }
                        } catch (Exception ex) {
                            TrLog.logException(ex);
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        onMessage((RepeatMessage) o);
                    }

                    @Override
                    public void onComplete() {
                        // The built text stays in output for share and copy after completion.
                        dismissDialog(dialog);
                        AppUtils.showLongToastResource(requireContext(), R.string.lbl_task_completed);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the partial output is left in output and a toast is shown.
                        TrLog.logThrowable(throwable);
                        dismissDialog(dialog);
                        AppUtils.showShortToastResource(requireContext(), R.string.err_some_think_wrong);
                    }
                });

    }

    @Override
    public void onPause() {
        adBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No ad view is passed in; instead the banner is loaded into adViewContainer using the
        // activity.
        adBanner = new AdBannerHelper(requireContext(), binding.rlAdContainer, null, binding.shimmerView);
        adBanner.loadInto(requireActivity(), binding.adViewContainer);

        // The filter bounds the count to between 1 and Integer.MAX_VALUE.
        binding.edRepetitionLimit.setFilters(new InputFilter[]{new MinMaxInputFilter(1, Integer.MAX_VALUE, binding.edRepetitionLimit)});
        binding.edRepetitionLimit.setHelperTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.edRepetitionLimit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s != null) {
                    repeatCount = AppUtils.parseDigits(s.toString().trim());

                    String helperMsg = AppUtils.spellOutCurrency(repeatCount);
                    if (helperMsg != null) {
                        binding.edRepetitionLimit.setHelperText(helperMsg);
                    }
                    // The size label follows every edit, including the clear done by
                    // onClearClicked.
                    updateSizeLabel(binding.tvOutputContentSize);
                }
            }
        });

        binding.btnGenerate.setOnClickListener(this::onRepeatClicked);
        binding.btnReset.setOnClickListener(this::onClearClicked);
        binding.iBtnShare.setOnClickListener(this::onShareClicked);
        binding.iBtnClipBoard.setOnClickListener(this::onCopyClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BlankMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        disposeSubscription(disposable);
        adBanner.destroy();
        super.onDestroyView();
    }
}
