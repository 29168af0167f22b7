/*
 * Writes tagged log lines only after setEnabled(true); until then every public method does
 * nothing. Each call builds its tag from the calling class, read from the current thread's stack
 * at a fixed depth. Most calls prefix the message with the caller's method name and line number,
 * while logError passes the message and throwable to Log.e as given. lastTag keeps the most recent
 * tag.
 */
package app.util2;

import android.util.Log;

public abstract class TrLog {

    /**
     * Overwritten by every enabled log call and never read in this class.
     */
    private static String lastTag = "";
    private static boolean enabled;
    private static final int tagPrefixLength = 3; //TR_

    public static void logException(Exception ex) {
        if (enabled) {
            lastTag = buildTag(callerClassName());
            Log.e(lastTag, formatMessage(Log.getStackTraceString(ex)));
        }
    }

    /**
     * Index 4 is a fixed depth counted from this frame: the public log method's caller, whose
     * line and method formatMessage reads at 5, one call deeper. Adding or removing a call layer
     * between the public log method and here changes which frame is read.
     */
    private static String callerClassName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[4].getClassName();
    }

    private static String callerLineNumber() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return String.valueOf(stackTraceElements[5].getLineNumber());
    }

    /**
     * The line number is read before the method name, but both come from the same stack depth.
     */
    private static String formatMessage(String message) {
        String lineNumber = callerLineNumber();
        return "[" + callerMethodName() + " - " + lineNumber + "]"
                + "\n" + message;
    }

    private static String callerMethodName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[5].getMethodName();
    }

    public static void info(String message) {
        if (enabled) {
            lastTag = buildTag(callerClassName());
            Log.i(lastTag, formatMessage(message));
        }
    }

    /**
     * Tags are capped at 22 characters. A name up to 20 characters becomes "TR_" plus the name, so
     * a 20-character name gives 23. A 21-character name is cut to 19 characters, giving 22.
     */
    private static String buildTag(String callerClassName) {
        if (callerClassName.length() > (23 - tagPrefixLength)) {
            callerClassName = "TR_" + callerClassName.substring(0, 22 - tagPrefixLength);
        } else callerClassName = "TR_" + callerClassName;
        return callerClassName;
    }

    public static void setEnabled(boolean enabled) {
        TrLog.enabled = enabled;
    }

    /**
     * The throwable goes to Log.e as its own argument, so this line gets no method or line prefix.
     */
    public static void logError(String message, Throwable t) {
        if (enabled) {
            lastTag = buildTag(callerClassName());
            Log.e(lastTag, message, t);
        }
    }

    public static void logThrowable(Throwable t) {
        if (enabled) {
            lastTag = buildTag(callerClassName());
            Log.e(lastTag, formatMessage(Log.getStackTraceString(t)));
        }
    }
}
