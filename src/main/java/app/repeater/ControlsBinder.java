/*
 * Binds the share, copy and edit buttons of an output action row, plus a size label, to their
 * actions. Each button gets its own DelayedFlag gate. A tap runs only while the flag is enabled;
 * it then disables the flag, does the work and schedules re-enabling, so taps in between are
 * dropped. Share and copy fall back to sending or copying ResultPanel.takeText() when no override
 * listener is set, while the edit button has no fallback.
 */
package app.repeater;

import android.view.View;

import app.ui.binding.ListOutputActionsBinding;

import app.util2.AppUtils;
import app.util2.DelayedFlag;
import app.format.SizeFormatter;

public class ControlsBinder {
    /**
     * Override listeners are read at click time, not at construction, so the setters may be called
     * after the constructor has wired the buttons; null means share and copy use their default
     * action.
     */
    private View.OnClickListener shareClickListener;
    private View.OnClickListener copyClickListener;
    private View.OnClickListener editClickListener;
    private final ListOutputActionsBinding binding;

    public void setEditButtonVisibility(int visibility) {
        binding.editButton.setVisibility(visibility);
    }

    public void setCopyClickListener(View.OnClickListener copyClickListener) {
        this.copyClickListener = copyClickListener;
    }

    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setSize(long bytes) {
        binding.sizeText.setText(SizeFormatter.format(bytes));
    }

    public void setSizeVisibility(int visibility) {
        binding.sizeLayout.setVisibility(visibility);
    }

    public ControlsBinder(ListOutputActionsBinding binding, ResultPanel panel) {
        this.binding = binding;
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            // Each button has its own flag, so a pending re-enable on share does not block copy or
            // edit.
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {
                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    if (shareClickListener != null) {
                        shareClickListener.onClick(v);
                    } else {
                        // takeText returns everything produced, including chunks not yet
                        // displayed, not only what is on screen.
                        AppUtils.shareText(binding.getRoot().getContext(), panel.takeText());
                    }

                    delayedFlag.scheduleEnable();
                }
            }
        });
        binding.clipboardButton.setOnClickListener(new View.OnClickListener() {
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {

                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    if (copyClickListener != null) {
                        copyClickListener.onClick(v);
                    } else {
                        AppUtils.copyToClipboard(binding.getRoot().getContext(), panel.takeText());
                    }

                    delayedFlag.scheduleEnable();
                }
            }
        });
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {
                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    // There is no default here: editClickListener must be set before the first
                    // tap.
                    editClickListener.onClick(v);

                    delayedFlag.scheduleEnable();
                }
            }
        });
    }
}
