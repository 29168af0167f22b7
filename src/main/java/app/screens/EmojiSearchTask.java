/*
 * Turns a block of typed text into a flat list of EmojiText items, exactly one per space-separated
 * word across all lines, for EmojiTranslatorFragment to show. It runs as a Callable on the io
 * scheduler and reads two fields of the fragment. emojiList is the loaded catalogue that is
 * searched for each word. adapter holds the current items, and an item is reused when the word at
 * the same position has not changed.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import models.EmojiItem;
import models.EmojiText;

class EmojiSearchTask implements Callable {
    final String query;
    final EmojiTranslatorFragment fragment;

    EmojiSearchTask(EmojiTranslatorFragment emojiTranslatorFragment, String searchString) {
        fragment = emojiTranslatorFragment;
        query = searchString;
    }

    /**
     * Adds exactly one EmojiText to results: the word with a trailing space, followed by the emoji
     * of every catalogue item whose keywords contain the word or one of its variants, in catalogue
     * order. An empty word, which two spaces in a row produce, gives an item holding only the
     * empty word.
     */
    private void collectMatches(String word, List results) {
        EmojiText emojiResponse;
        if (!word.isEmpty()) {
            emojiResponse = new EmojiText(word + " ");

            for (EmojiItem item : (List<EmojiItem>) fragment.emojiList) {
                // The variants below are made from this lowercased form too.
                String exact = word.toLowerCase();
                // Also try simple singular, plural and -ing forms of the word
                String singular = "";
                // The length check needs more than two letters, so cats gives cat but is gets no
                // singular form.
                if (exact.length() > 2 && exact.charAt(exact.length() - 1) == 's') {
                    singular = exact.substring(0, exact.length() - 1);
                }
                String plural = "";
                if (exact.length() > 1) {
                    plural = exact + "s";
                }
                String gerundBase = "";
                String gerundE = "";
                String gerundNoE = "";
                // For running this gives gerundBase runn, gerundE runne and gerundNoE run. The
                // length check leaves at least one letter before ing.
                if (exact.length() > 3 && exact.endsWith("ing")) {
                    gerundBase = exact.substring(0, exact.length() - 3);
                    gerundE = gerundBase + "e";
                    gerundNoE = gerundBase.substring(0, gerundBase.length() - 1);
                }
                List keywords = item.getKeywords();
                if (keywords.contains(exact) || keywords.contains(singular)
                        || keywords.contains(plural) || keywords.contains(gerundBase)
                        || keywords.contains(gerundE) || keywords.contains(gerundNoE)) {
                    emojiResponse.append(item.getEmoji());
                }
            }
        } else {
            emojiResponse = new EmojiText(word);
        }
        results.add(emojiResponse);
    }

    /**
     * Splits the query into lines and each line into words on single spaces. results is one list
     * for all lines, so the line breaks do not appear in it.
     */
    @Override
    public List call() {
        List results = new ArrayList();
        String[] lines = query.split("\n");
        for (String line : lines) {
            String[] words = line.split(" ");
            List currentItems = fragment.adapter.getItems();

            int i = 0;
            while (i < words.length) {
                String word = words[i];
                // Only a word whose index is below the adapter's item count can be reused. It is
                // compared with the item at the same index within its own line, after that item's
                // trailing space is trimmed.
                if (i < currentItems.size()) {
                    EmojiText emoji = (EmojiText) currentItems.get(i);
                    // Reuse the previous result for an unchanged word
                    if (word.equals(emoji.getText().trim())) {
                        results.add(emoji);
                        i++;
                        continue;
                    }
                }
                collectMatches(word, results);
                i++;
            }
        }
        return results;
    }
}
