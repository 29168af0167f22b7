package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

import com.rengwuxian.materialedittext.MaterialEditText;

public class MinMaxInputFilter implements InputFilter {

    private final int min;
    private final int max;
    private final MaterialEditText editText;

    public MinMaxInputFilter(int min, int max, MaterialEditText editText) {
        this.min = min;
        this.max = max;
        this.editText = editText;
    }

    /**
     * Inclusive range that accepts the bounds in either order, e.g. first 10 and second 1 allow 5.
     */
    private boolean isInRange(int first, int second, int value) {
        return second > first ? value >= first && value <= second : value >= second && value <= first;
    }

    /**
     * The value checked is the field's text after the edit. Returning null keeps the edit and ""
     * drops it. Text that fails to parse, including int overflow, is dropped too; an emptied field
     * is kept.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            if (result.isEmpty() || isInRange(this.min, this.max, Integer.parseInt(result))) return null;
        } catch (NumberFormatException nfe) {}
        // With no edit text the input is still rejected, just without an error shown.
        if (editText != null) editText.setError("Supported min value " + this.min + " and max value " + AppUtils.formatThousands(this.max));
        return "";
    }
}
