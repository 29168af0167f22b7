/*
 * A flag that starts enabled. disable turns it off, and scheduleEnable turns it back on 1500 ms
 * later through a Handler on the calling thread's Looper.
 */
package app.util2;

import android.os.Handler;

public class DelayedFlag {

    private boolean enabled = true;

    private void enable() {
        enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void scheduleEnable() {
        new Handler().postDelayed(() -> this.enable(), 1500);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
