/*
 * Lists the nine dashboard features, one constant per screen the dashboard opens.
 */
package types;

/**
 * The features that the dashboard lists, each opening its own screen.
 */
public enum FeatureType {
    REPEATED_TEXT,
    RANDOM_TEXT,
    REPEATED_LETTERS,
    CRAZY_TEXT,
    ASCII_EMOTICONS,
    BLANK_TEXT,
    EMOJI_TRANSLATOR,
    BOLD_LETTERS,
    SHUFFLE_WORDS
}
