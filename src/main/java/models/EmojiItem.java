/*
 * Pairs one emoji with the keywords it is looked up by; both are fixed at construction, and the
 * keyword list is returned as given.
 */
package models;

import java.util.List;

/**
 * One emoji of the emoji list and the lowercase words it stands for.
 */
public class EmojiItem {
    private final String emoji;
    private final List<String> keywords;

    public EmojiItem(String emoji, List<String> keywords) {
        this.emoji = emoji;
        this.keywords = keywords;
    }

    public String getEmoji() {
        return emoji;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
