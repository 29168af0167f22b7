/*
 * Shows a factory run's progress as four bars and one shared counter. setTotal sets the total and
 * resets the count to zero, and setStep1 to setStep4 set each bar's maximum. Each update call
 * advances its own bar and adds the same amount to the shared count, then showCounts rewrites the
 * count, total and percentage. Back and outside taps do nothing, so the close runnable must be set
 * before showing.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import java.util.Locale;

import app.ui.binding.DialogThreadedProgressBinding;
import app.util2.AppUtils;

/**
 * Progress of a text factory run: one bar per part (the factories split a run into up to four),
 * the repetitions done out of the total, and the percentage. Only the close button cancels it.
 */
public class ProgressDialog {
    private final Dialog dialog;
    private final DialogThreadedProgressBinding binding;
    private Runnable onCancelListener;
    /**
     * long so that totals and done * 100 can exceed the int range. For example, 30,000,000 × 100 =
     * 3,000,000,000.
     */
    private long total;
    private long done;

    public ProgressDialog(Context context) {
        binding = DialogThreadedProgressBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.closeDialogButton.setOnClickListener(v -> onCancelListener.run());
        // Shows 0 / 0 and 0% before any total is set.
        showCounts();
    }

    public void setOnCancelListener(Runnable listener) {
        onCancelListener = listener;
    }

    public void setMessage(String message) {
        binding.titleText.setText(message);
    }

    public void setTotal(int total) {
        this.total = total;
        // Resetting the count lets the dialog be reused for a new run.
        this.done = 0;
        showCounts();
    }

    public void setStep1(int max) {
        binding.thread1Progress.setMax(max);
    }

    public void setStep2(int max) {
        binding.thread2Progress.setMax(max);
    }

    public void setStep3(int max) {
        binding.thread3Progress.setMax(max);
    }

    public void setStep4(int max) {
        binding.thread4Progress.setMax(max);
    }

    /**
     * Adds the repetitions of one finished chunk of the first part.
     */
    public void updateFirstStage(int progress) {
        binding.thread1Progress.incrementProgressBy(progress);
        addDone(progress);
    }

    public void updateSecondStage(int progress) {
        binding.thread2Progress.incrementProgressBy(progress);
        addDone(progress);
    }

    public void updateThirdStage(int progress) {
        binding.thread3Progress.incrementProgressBy(progress);
        addDone(progress);
    }

    public void updateFourthStage(int progress) {
        binding.thread4Progress.incrementProgressBy(progress);
        addDone(progress);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void addDone(int progress) {
        done += progress;
        showCounts();
    }

    private void showCounts() {
        binding.progressText.setText(AppUtils.formatThousands(done));
        binding.maxProgressText.setText("/ " + AppUtils.formatThousands(total));
        // Integer division rounds down: 2,500 done of 3,000 gives 250,000 / 3,000 = 83%. A zero
        // total shows 0% rather than dividing by zero.
        long percent = total > 0 ? done * 100 / total : 0;
        binding.progressPercentText.setText(String.format(Locale.US, "%d%%", percent));
    }
}
