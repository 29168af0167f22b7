/*
 * A single process-wide holder for a captured error, a message and an enabled flag. Any code
 * reaches the same object through getInstance and reads or writes these fields directly.
 */
package app.util2;

public class CrashInfo {

    private static final CrashInfo INSTANCE = new CrashInfo();

    private Throwable error;
    private boolean enabled;
    private String message;

    public static CrashInfo getInstance() {
        return INSTANCE;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private CrashInfo() {
    }
}
