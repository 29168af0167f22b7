/*
 * Checks how EmojiSearchTask splits a sentence into words and matches their forms against a small
 * emoji list set straight on an EmojiTranslatorFragment. It covers plurals and singulars, -ing
 * with a doubled letter or a dropped e, an empty word from two spaces, a short word and upper
 * case.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import adapters.EmojiPickerAdapter;
import models.EmojiItem;
import models.EmojiText;

/**
 * Robolectric is needed because the fragment and the adapter are Android classes.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiSearchTaskTest {

    @Test
    public void wordFormsFindTheirEmoji() {
        EmojiTranslatorFragment fragment = new EmojiTranslatorFragment();
        fragment.adapter = new EmojiPickerAdapter();
        fragment.emojiList = Arrays.asList(
                new EmojiItem("🐱", Arrays.asList("cat")),
                new EmojiItem("🏃", Arrays.asList("run")),
                new EmojiItem("🎉", Arrays.asList("party", "celebrate")),
                new EmojiItem("🍎", Arrays.asList("apples")));
        // Seven words result: the double space yields an empty word and the line break splits is
        // from CAT, and each word keeps its trailing space, as text 0 shows.
        List<?> result = new EmojiSearchTask(fragment, "cats running celebrating apple  is\nCAT").call();

        assertEquals(7, result.size());
        assertEquals("cats ", text(result, 0));
        assertEquals("singular form", "🐱 ", ((EmojiText) result.get(0)).getOutput());
        assertEquals("-ing without its doubled letter", "🏃 ", ((EmojiText) result.get(1)).getOutput());
        assertEquals("-ing of a word ending in e", "🎉 ", ((EmojiText) result.get(2)).getOutput());
        assertEquals("plural form", "🍎 ", ((EmojiText) result.get(3)).getOutput());
        assertEquals("two spaces give an empty word", "", text(result, 4));
        assertFalse("a two-letter word has no singular", ((EmojiText) result.get(5)).hasOptions());
        assertEquals("an upper-case word is lowercased", "🐱 ", ((EmojiText) result.get(6)).getOutput());
    }

    private static String text(List<?> result, int index) {
        return ((EmojiText) result.get(index)).getText();
    }
}
