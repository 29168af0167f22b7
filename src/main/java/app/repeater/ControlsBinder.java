package app.repeater;

import android.view.View;

import app.ui.binding.ListOutputActionsBinding;

import app.util2.AppUtils;
import app.util2.DelayedFlag;
import app.format.SizeFormatter;

/**
 * Listeners are read at tap time, so setters can be called after construction. Share and copy fall
 * back to the panel's takeText when no listener is set.
 */
public class ControlsBinder {
    private android.view.View.OnClickListener shareClickListener;
    private android.view.View.OnClickListener copyClickListener;
    private android.view.View.OnClickListener stopClickListener;
    private final ListOutputActionsBinding binding;

    /**
     * Only the edit button's visibility changes.
     */
    public void setPanelVisibility(int visibility) {
        binding.editButton.setVisibility(visibility);
    }

    public void setCopyClickListener(View.OnClickListener copyClickListener) {
        this.copyClickListener = copyClickListener;
    }

    public void setStopClickListener(View.OnClickListener stopClickListener) {
        this.stopClickListener = stopClickListener;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setElapsedTime(long start) {
        binding.sizeText.setText(SizeFormatter.format(start));
    }

    /**
     * This toggles the size layout.
     */
    public void setSpinnerVisibility(int visibility) {
        binding.sizeLayout.setVisibility(visibility);
    }

    public ControlsBinder(ListOutputActionsBinding view, ResultPanel oPanel) {
        binding = view;
        view.shareButton.setOnClickListener(new View.OnClickListener() {
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {
                // Each button has its own flag. It is disabled before handling and scheduleEnable
                // runs after, so a tap in between is skipped. If the handler throws,
                // scheduleEnable is not reached.
                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    if (shareClickListener != null) {
                        shareClickListener.onClick(v);
                    } else {
                        AppUtils.shareText(binding.getRoot().getContext(), oPanel.takeText());
                    }

                    delayedFlag.scheduleEnable();
                }
            }
        });
        view.clipboardButton.setOnClickListener(new View.OnClickListener() {
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {

                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    if (copyClickListener != null) {
                        copyClickListener.onClick(v);
                    } else {
                        AppUtils.copyToClipboard(binding.getRoot().getContext(), oPanel.takeText());
                    }

                    delayedFlag.scheduleEnable();
                }
            }
        });
        view.editButton.setOnClickListener(new View.OnClickListener() {
            final DelayedFlag delayedFlag = new DelayedFlag();

            @Override
            public void onClick(View v) {
                if (delayedFlag.isEnabled()) {
                    delayedFlag.disable();

                    // There is no default here: stopClickListener must be set before the first
                    // tap.
                    stopClickListener.onClick(v);

                    delayedFlag.scheduleEnable();
                }
            }
        });
    }
}
