/*
 * Turns a byte count into a short label, dividing by 1024 for each unit step up to GB.
 */
package app.format;

import java.util.Locale;

/**
 * Formats a size in bytes for the size labels: "512 Bytes", "1.50 KB", "2.00 MB", "1.00 GB".
 */
public abstract class SizeFormatter {

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " Bytes";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // For example, 1572864 bytes is 1536.0 KB, which is at least 1024, so it becomes 1.50 MB.
        // Anything larger than GB stays in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }
}
