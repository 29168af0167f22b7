/*
 * Holds a repetition request in mutable fields: the text, which starts empty rather than null, the
 * count, which defaults to 0, and two flags, both off by default, for a line break or a space
 * after each repetition.
 */
package models;

/**
 * What RepeatTextFactory repeats: the text, how many times, and what follows each repetition.
 */
public class RepeatSettings {
    private String text = "";
    private int count;
    private boolean newLine;
    private boolean space;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNewLine() {
        return newLine;
    }

    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    public boolean isSpace() {
        return space;
    }

    public void setSpace(boolean space) {
        this.space = space;
    }
}
