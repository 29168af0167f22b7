/*
 * Collects the emoji candidates for one typed word in the order they are appended and tracks which
 * one is chosen. getOutput then yields the chosen emoji plus a space, or the word unchanged when
 * nothing was appended.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * One translated word: the word as typed (with its trailing space) and the emoji found for it,
 * of which one is selected.
 */
public class EmojiText {
    private final String text;
    private final List<String> options = new ArrayList<>();
    private int selectedIndex = 0;

    public EmojiText(String text) {
        this.text = text;
    }

    public void append(String emoji) {
        options.add(emoji);
    }

    public String getText() {
        return text;
    }

    public String[] getOptions() {
        return options.toArray(new String[0]);
    }

    public boolean hasOptions() {
        return !options.isEmpty();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Throws IndexOutOfBoundsException when nothing was appended or the index was set past the
     * list; getOutput checks hasOptions before calling it.
     */
    public String getSelectedEmoji() {
        return options.get(selectedIndex);
    }

    /**
     * The selected emoji in place of the word, or the word itself when no emoji was found.
     */
    public String getOutput() {
        return hasOptions() ? getSelectedEmoji() + " " : text;
    }
}
