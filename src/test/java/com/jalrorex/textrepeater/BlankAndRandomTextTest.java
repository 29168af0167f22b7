/*
 * Drives the blank-text and random-text screens through Robolectric, and checks the random
 * generator directly. The UI tests start the app with AppDriver, open a screen by feature index,
 * fill its fields and click generate. Because generation runs off the main thread, they then poll
 * with waitUntil until a toast appears or the output view fills. The last test skips the UI and
 * collects every chunk RandomTextFactory emits by blocking on the list.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.text.generator.RandomTextFactory;
import dialogs.ProgressDialog;
import models.RandomizeOptions;
import models.RepeatMessage;

@RunWith(RobolectricTestRunner.class)
public class BlankAndRandomTextTest {

    @Test
    public void blankTextCopiesNonBreakingSpaces() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(5).requireView();
        MaterialEditText count = screen.findViewById(R.id.edRepetitionLimit);

        // The field refuses a count of 0 and stays empty, so the next generate reports the count
        // as missing.
        count.setText("0");
        assertEquals("", count.getText().toString());
        screen.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Enter how many times", String.valueOf(count.getError()));

        count.setText("10");
        // The size follows the count before any run: each non-breaking space is two bytes in
        // UTF-8, so 10 of them give 20.
        assertEquals("20 Bytes", ((TextView) screen.findViewById(R.id.tvOutputContentSize)).getText().toString());
        screen.findViewById(R.id.btnGenerate).performClick();
        // The toast is the only sign that the background run has finished, so copying before it
        // would find no output.
        AppDriver.waitUntil("the run to end", () -> "Task completed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\u00A0".repeat(10), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void randomTextComesFromTheChosenSet() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(1).requireView();
        RadioButton emoji = screen.findViewById(R.id.rbEmoji);
        // The emoji choice stays disabled until its list has loaded, so clicking it earlier would
        // have no effect.
        AppDriver.waitUntil("the emoji list", emoji::isEnabled);
        MaterialEditText count = screen.findViewById(R.id.edRepetitionLimit);
        TextView output = screen.findViewById(R.id.tvOutput);
        count.setText("50");

        screen.findViewById(R.id.rbDigits).performClick();
        assertEquals("[0-9]{50}", generate(screen, output, "[0-9]{50}"));
        assertEquals("50 Bytes", ((TextView) screen.findViewById(R.id.tvOutputContentSize)).getText().toString());

        screen.findViewById(R.id.rbAlphabetString).performClick();
        generate(screen, output, "[a-zA-Z]{50}");
        screen.findViewById(R.id.rbAscii).performClick();
        generate(screen, output, "[!-~]{50}");

        emoji.performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.rbAscii)).isChecked());
        String emojiText = generateAny(screen, output);
        Set<String> known = new HashSet<>(Arrays.asList("👋", "🌍", "❤️", "😍", "🍕", "😀", "😂", "🐱", "🐶", "🏃", "🍔",
                "🍎", "☀️", "🌙", "👍", "😢", "🎉", "🏠", "☕", "📚", "🎵", "💤", "🚗", "✈️"));
        // Each pass peels one known emoji off the front. Fifty passes that leave nothing prove the
        // output is exactly 50 emoji from the set. No two entries share a first code point, so the
        // first match in the unordered set is the only possible one, and orElseThrow fails the
        // test on anything unknown.
        String rest = emojiText;
        for (int i = 0; i < 50; i++) {
            String next = rest;
            String match = known.stream().filter(next::startsWith).findFirst().orElseThrow();
            rest = rest.substring(match.length());
        }
        assertEquals("", rest);
    }

    private static String generate(View screen, TextView output, String pattern) {
        String text = generateAny(screen, output);
        assertTrue(text, text.matches(pattern));
        return pattern;
    }

    private static String generateAny(View screen, TextView output) {
        // Clearing first makes the wait end only on text from this run, not on the previous run's
        // output.
        output.setText("");
        screen.findViewById(R.id.btnGenerate).performClick();
        AppDriver.waitUntil("the output", () -> output.getText().length() > 0);
        return output.getText().toString();
    }

    @Test
    public void oneSourceFeedsARunInChunksOf600() {
        RandomizeOptions options = new RandomizeOptions();
        // At most 600 characters per chunk, so 1500 splits into 600, 600 and the remaining 300.
        options.setRepeatCount(1500);
        options.setDigitsSelected(true);
        options.setDigits("7");
        options.setAlphabetSelected(true);
        options.setAlphabet("q");
        ProgressDialog dialog = new ProgressDialog(RuntimeEnvironment.getApplication());
        List<?> chunks = (List<?>) RandomTextFactory.createRandomText(dialog, options).toList().blockingGet();

        assertEquals(3, chunks.size());
        int[] lengths = chunks.stream().mapToInt(chunk -> ((RepeatMessage) chunk).getText().length()).toArray();
        assertEquals("[600, 600, 300]", Arrays.toString(lengths));
        for (Object chunk : chunks) {
            // Digits and alphabet are both enabled, yet every chunk holds only q, so a single set
            // feeds the whole run.
            assertTrue(((RepeatMessage) chunk).getText().matches("q+"));
        }
    }
}
