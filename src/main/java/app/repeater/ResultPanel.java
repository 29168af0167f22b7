/*
 * Holds produced text in a queue and reveals it in chunks of roughly 1200 characters. A continue
 * label shows how many queued pieces remain and loads the next chunk when tapped. enqueue only
 * stores text, and nothing appears until showNextChunk runs. takeText collects the displayed text
 * plus everything still queued without displaying it, parking the queued pieces in consumed so
 * that the next showNextChunk or takeText moves them back into pending in their original order.
 */
package app.repeater;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.jalrorex.textrepeater.R;

import app.ui.binding.ScrollOutputBinding;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

import app.util2.AppUtils;
import app.util2.TrLog;

public class ResultPanel {
    private final Queue pending = new LinkedList();
    private final Queue consumed = new LinkedList();
    private final ScrollOutputBinding binding;
    /**
     * False until the first chunk after construction or reset is shown, so that chunk stays at the
     * top and only later chunks scroll to the bottom.
     */
    private boolean scrolling = false;

    public ResultPanel(ScrollOutputBinding output) {
        binding = output;
        output.continueText.setVisibility(View.GONE);
        output.continueText.setOnClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View view) {
        showNextChunk();
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Appends consumed pieces to the end of pending; takeText leaves pending empty when it
     * completes, so the original order is kept.
     */
    private void requeueConsumed() {
        if (!consumed.isEmpty()) {
            String dequeued;
            do {
                dequeued = (String) consumed.poll();
                if (dequeued == null)
                    return;

                pending.add(dequeued);
            } while (!consumed.isEmpty());
        }
    }

    public void reset() {
        scrolling = false;
        binding.continueText.setVisibility(View.GONE);
        binding.continueText.setText("");
        binding.outputText.setText("");

        pending.clear();
        consumed.clear();
    }

    public Context getContext() {
        return binding.getRoot().getContext();
    }

    public String takeText() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(binding.outputText.getText().toString());
            requeueConsumed();

            if (!pending.isEmpty()) {
                String dequeued;
                do {
                    dequeued = (String) pending.poll();
                    if (dequeued == null)
                        break;
                    consumed.add(dequeued);
                    builder.append(dequeued);
                } while (!pending.isEmpty());
            }
        } catch (OutOfMemoryError e) {
            AppUtils.showLongToastResource(this.getContext(), R.string.err_device_getting_out_of_memory);
        } catch (Exception e) {
            TrLog.logException(e);
        }

        return builder.toString();
    }

    public void showNextChunk() {

        try {
            requeueConsumed();

            if (!pending.isEmpty()) {

                StringBuilder builder = new StringBuilder();
                do {

                    String dequeued = (String) pending.poll();
                    if (dequeued == null)
                        break;

                    builder.append(dequeued);
                } while (builder.length() <= 1200);

                String chunk = builder.toString();
                binding.outputText.append(chunk);

                if (binding.continueText.getVisibility() == View.GONE)
                    binding.continueText.setVisibility(View.VISIBLE);

                if (!pending.isEmpty())
                    binding.continueText.setText(String.format(Locale.getDefault(),
                            this.getContext().getString(R.string.lbl_continue), pending.size()));
                else
                    binding.continueText.setVisibility(View.GONE);

                if (!scrolling) {
                    scrolling = true;
                } else {
                    binding.scrollView.post(this::scrollToBottom);
                }

            } else {
                binding.continueText.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            AppUtils.showLongToastResource(this.getContext(), R.string.err_device_getting_out_of_memory);
        } catch (Exception e) {
            TrLog.logException(e);
        }
    }

    public void enqueue(String text) {
        pending.add(text);
    }
}
