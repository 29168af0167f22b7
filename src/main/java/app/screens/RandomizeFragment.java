/*
 * Shows random text built from one chosen character set, repeated as many times as the user
 * enters. A text watcher parses the count field into repeatCount, and selectOption makes the six
 * radio buttons behave as a single choice. Generate checks the count, then startRandomize fills a
 * RandomizeOptions from the checked button, shows a ProgressDialog and subscribes to
 * RandomTextFactory, which emits RepeatMessage chunks. Each chunk is queued into resultPanel and
 * its length is added to count. When the run completes or is cancelled, count goes to
 * outputControls and the queued text is shown. A word list loaded when the view is created enables
 * the emoji option.
 */
package app.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.jalrorex.textrepeater.R;

import app.repeater.ControlsBinder;
import app.repeater.ResultPanel;

import app.text.generator.RandomTextFactory;

import app.ui.binding.RandomTextBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdBannerHelper;

import models.RepeatMessage;
import models.RandomizeOptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import listeners.SimpleTextWatcher;

import dialogs.ProgressDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util2.AppUtils;
import app.util2.MinMaxInputFilter;
import app.util2.TrLog;

public class RandomizeFragment extends BaseFragment {

    /**
     * Set in onCreateView, so every method that reads it needs the view to exist.
     */
    private RandomTextBinding binding;
    private ResultPanel resultPanel;
    private ControlsBinder outputControls;
    private AdBannerHelper adBanner;
    /**
     * Subscription of the current generation run, stored in onSubscribe so that both the cancel
     * listener and onDestroyView can stop it.
     */
    private Disposable disposable;
    /**
     * Null until loadWordList succeeds; rbEmoji stays disabled until then.
     */
    private List wordList;
    private Disposable wordListDisposable;
    /**
     * Kept between runs and copied at each start; onDestroyView sets it back to null, so a
     * recreated view starts from fresh options.
     */
    private RandomizeOptions options;
    /**
     * Running sum of message lengths for the current run, passed to setSize.
     */
    private long count = 0;
    /**
     * Written by the count field's text watcher and set to 0 by reset; a value of 0 or less blocks
     * Generate.
     */
    private int repeatCount = 0;

    public RandomizeFragment() {
    }


    /**
     * Each option handler passes its own button to selectOption, so after a tap only that button
     * stays checked.
     */
    private void onAlphabetClicked(View view) {
        selectOption(binding.rbAlphabetString);

    }

    private void onSpecialSymbolsClicked(View view) {
        selectOption(binding.rbSpecialSymbols);
    }

    private void onAsciiClicked(View view) {
        selectOption(binding.rbAscii);
    }

    private void onDigitsClicked(View view) {
        selectOption(binding.rbDigits);
    }

    private void onEmojiClicked(View view) {
        selectOption(binding.rbEmoji);
    }

    private void onAlphanumericClicked(View view) {
        selectOption(binding.rbAlphanumeric);
    }

    private void onGenerateClicked(View view) {

        // count is zeroed before validation, so a rejected tap also clears it, though the size
        // shown is only updated when a run ends, is cancelled or is reset.
        count = 0;
        AppUtils.hideKeyboard(requireContext(), binding.getRoot());
        if (repeatCount <= 0) {
            binding.edRepetitionLimit.setError(getString(R.string.err_enter_value_for_repetition_msg));
            return;
        }
        startRandomize();
    }

    /**
     * Returns the screen to its starting state: empty count field, alphabet selected, size 0 and
     * an empty result panel.
     */
    private void onResetClicked(View view) {
        count = 0;
        repeatCount = 0;
        binding.edRepetitionLimit.setText("");
        selectOption(binding.rbAlphabetString);
        outputControls.setSize(count);
        resultPanel.reset();
        binding.edRepetitionLimit.requestFocus();
    }

    /**
     * Disposing first stops further messages, so the size and text shown are those of the chunks
     * received so far; for example, three chunks of length 100 give setSize(300).
     */
    private void onRandomizeCancelled(ProgressDialog dialog) {
        disposeSubscription(disposable);
        outputControls.setSize(count);
        resultPanel.showNextChunk();
        dismissDialog(dialog);
    }

    /**
     * Re-emits the message after 5 ms; delay runs on RxJava's computation scheduler by default,
     * which is why the pipeline switches back to the main thread afterwards.
     */
    private static ObservableSource delayEmit(RepeatMessage dialogMessage) {
        return Observable.just(dialogMessage).delay(5, TimeUnit.MILLISECONDS);
    }

    public static RandomizeFragment newInstance() {
        return new RandomizeFragment();
    }

    /**
     * Views are compared by id, so every button except the one passed in is unchecked; a button
     * outside this array would leave all six unchecked.
     */
    private void selectOption(RadioButton option) {
        RadioButton[] rbs = new RadioButton[]{binding.rbAlphabetString,
                binding.rbAscii, binding.rbSpecialSymbols,
                binding.rbDigits, binding.rbEmoji, binding.rbAlphanumeric};
        for (RadioButton rb : rbs) {
            rb.setChecked(rb.getId() == option.getId());
        }
    }

    private void startRandomize() {

        // The first run creates new options; later runs work on a copy of the previous object
        // instead of changing it in place.
        options = (options == null) ? new RandomizeOptions() : options.copy();
        options.setRepeatCount(repeatCount);
        // selectOption keeps at most one of these six flags true after any tap.
        options.setAlphabetSelected(binding.rbAlphabetString.isChecked());
        options.setAsciiSelected(binding.rbAscii.isChecked());
        options.setSpecialSymbolsSelected(binding.rbSpecialSymbols.isChecked());
        options.setDigitsSelected(binding.rbDigits.isChecked());
        options.setEmojiSelected(binding.rbEmoji.isChecked());
        options.setAlphanumericSelected(binding.rbAlphanumeric.isChecked());

        // A character set is filled in only when the options object has none yet, so a value
        // already present is kept.
        if (options.isAlphabetSelected()) {
            if (options.getAlphabet() == null) {
                options.setAlphabet(getString(R.string.alphabet_string));
            }
        }
        if (options.isSpecialSymbolsSelected()) {
            if (options.getSpecialSymbols() == null) {
                options.setSpecialSymbols("~!@#$%^&*()_-+=[]{}:;>|<\\\"'?/.,");
            }
        }

        if (options.isDigitsSelected()) {
            if (options.getDigits() == null) {
                options.setDigits(getString(R.string.digits_string));
            }
        }
        if (options.isAlphanumericSelected()) {
            if (options.getAlphanumeric() == null) {
                options.setAlphanumeric(getString(R.string.alphanumeric_string));
            }
        }
        if (options.isEmojiSelected()) {
            // Words come from the loaded list; the emoji button is disabled until that list
            // arrives, so it cannot be tapped before wordList is set.
            if (options.getWords().isEmpty()) {
                options.setWords(wordList);
            }
        }
        // Clears the previous run's output before the new chunks are queued.
        resultPanel.reset();

        ProgressDialog dialog = new ProgressDialog(requireContext());
        // Cancelling the dialog disposes the run and publishes whatever has been received up to
        // then.
        dialog.setOnCancelListener(() -> onRandomizeCancelled(dialog));

        showDialog(dialog);

        // Generated chunks are each delayed by delayEmit, then delivered on the main thread, where
        // they touch views and fragment fields.
        RandomTextFactory.createRandomText(dialog, options)
                .flatMap(message -> delayEmit((RepeatMessage) message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        try {
                            // Stored before any chunk arrives, so a cancel right after the dialog
                            // appears can still dispose the run.
                            disposable = d;
                            dialog.setMessage(getString(R.string.lbl_randomizer_dialog_msg));
                        } catch (Exception ex) {
                            TrLog.logException(ex);
                        }
                    }

                    // Called from onNext. Exceptions are caught and logged, so one failing chunk
                    // does not end the stream. Stages 1 to 4 each drive one progress section of
                    // the dialog; any other stage value still queues its text and adds to count.
                    public void onMessage(RepeatMessage message) {

                        try {
                            resultPanel.enqueue(message.getText());
                            // Running total: two chunks of length 500 make count 1000.
                            count += message.getLength();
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
                        // Same publishing steps as on cancel: size first, then the next chunk of
                        // the queued text.
                        outputControls.setSize(count);
                        resultPanel.showNextChunk();
                        dismissDialog(dialog);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the dialog closes and only a toast is shown; the size and
                        // result panel are not updated.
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
        // Created once per view; onPause and onResume pause and resume it, and onDestroyView
        // destroys it.
        adBanner = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adBanner.load();
        resultPanel = new ResultPanel(binding.layoutLoadMore);
        // The share controls are given the result panel, and their size is set through setSize.
        outputControls = new ControlsBinder(binding.layoutShare, resultPanel);
        // The filter bounds the count to between 1 and Integer.MAX_VALUE.
        binding.edRepetitionLimit.setFilters(new InputFilter[]{new MinMaxInputFilter(1, Integer.MAX_VALUE, binding.edRepetitionLimit)});
        binding.edRepetitionLimit.setHelperTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.edRepetitionLimit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s != null) {
                    // repeatCount follows every edit, so Generate always uses the field's latest
                    // value.
                    repeatCount = AppUtils.parseDigits(s.toString().trim());

                    // The helper text is replaced only when spellOutCurrency returns non-null;
                    // otherwise the previous helper text stays.
                    String helperMsg = AppUtils.spellOutCurrency(repeatCount);
                    if (helperMsg != null) {
                        binding.edRepetitionLimit.setHelperText(helperMsg);
                    }
                }
            }
        });

        binding.rbAlphabetString.setOnClickListener(this::onAlphabetClicked);
        binding.rbSpecialSymbols.setOnClickListener(this::onSpecialSymbolsClicked);
        binding.rbAscii.setOnClickListener(this::onAsciiClicked);
        binding.rbDigits.setOnClickListener(this::onDigitsClicked);
        binding.rbAlphanumeric.setOnClickListener(this::onAlphanumericClicked);
        binding.rbEmoji.setOnClickListener(this::onEmojiClicked);
        // Stays disabled until the word list has loaded
        binding.rbEmoji.setEnabled(false);
        // Loads the emoji word list once per view; its subscription is kept so onDestroyView can
        // dispose it.
        RandomTextFactory.loadWordList(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        wordListDisposable = d;
                    }

                    @Override
                    public void onSuccess(Object words) {
                        showWordList((List) words);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After a failed load the emoji option stays unavailable for this view.
                        binding.rbEmoji.setEnabled(false);
                        TrLog.logThrowable(throwable);
                    }

                    private void showWordList(List words) {
                        wordList = words;
                        binding.rbEmoji.setEnabled(true);
                    }


                });
        binding.btnGenerate.setOnClickListener(this::onGenerateClicked);
        binding.btnReset.setOnClickListener(this::onResetClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RandomTextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Setting options to null makes the next view build a new RandomizeOptions, and the
        // subscriptions are disposed before the views go away.
        options = null;
        disposeSubscription(wordListDisposable);
        disposeSubscription(disposable);
        adBanner.destroy();
        super.onDestroyView();
    }

}
