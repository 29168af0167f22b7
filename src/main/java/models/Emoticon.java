/*
 * Holds an emoticon and its labels and answers searches against them. matches lowercases each
 * label but never the query, so the query must already be lowercase to match.
 */
package models;

import java.util.List;

/**
 * One ASCII emoticon and the labels it is searched by.
 */
public class Emoticon {
    private final String text;
    private final List<String> labels;

    public Emoticon(String text, List<String> labels) {
        this.text = text;
        this.labels = labels;
    }

    public String getText() {
        return text;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * True when the lowercase query is part of a label, ignoring case, or of the emoticon itself.
     */
    public boolean matches(String query) {
        for (String label : labels) {
            if (label.toLowerCase().contains(query)) {
                return true;
            }
        }
        // Reached only after every label missed; the emoticon text is compared case-sensitively,
        // and an empty query matches every emoticon because contains of an empty string is true.
        return text.contains(query);
    }
}
