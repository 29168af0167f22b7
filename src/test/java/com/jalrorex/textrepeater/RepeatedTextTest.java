/*
 * Tests the repeated-text screen from its input checks through generation, copy and reset. It also
 * covers the editor dialog that restyles the input, and how RepeatTextFactory splits a large
 * count. The UI tests wait on the output view or the progress dialog, because generation runs off
 * the main thread. The last test blocks on the factory's chunks and sums their progress per stage,
 * which gives the number of repetitions each part carries.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.SelectCrazyTextAct;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.text.generator.RepeatTextFactory;
import dialogs.ProgressDialog;
import models.RepeatMessage;
import models.RepeatSettings;

@RunWith(RobolectricTestRunner.class)
public class RepeatedTextTest {

    @Test
    public void textIsRepeatedShownInChunksAndSizedAsTyped() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(0).requireView();
        MaterialEditText text = screen.findViewById(R.id.edInputText);
        MaterialEditText count = screen.findViewById(R.id.edRepetitionLimit);
        TextView output = screen.findViewById(R.id.tvOutput);
        TextView size = screen.findViewById(R.id.tvOutputContentSize);
        View warning = screen.findViewById(R.id.warningMsg);

        // The text is checked before the count, so the count error only appears once text is set.
        screen.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Enter the text to repeat", String.valueOf(text.getError()));
        text.setText("hi");
        screen.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Enter how many times", String.valueOf(count.getError()));

        // The count field refuses any edit that would pass the int limit. Replacing a digit of
        // 2147483647 with 1 stays in range. A 5 put in front of 100000000 would make 5100000000,
        // so that text is kept unchanged.
        count.setText("2147483647");
        count.getText().replace(0, 1, "1");
        assertEquals("a digit replaced within the range", "1147483647", count.getText().toString());
        count.setText("100000000");
        count.getText().insert(0, "5");
        assertEquals("a digit put in front past the range", "100000000", count.getText().toString());
        count.setText("3");
        // The helper text spells the count out, and the size is text bytes times count: 2 × 3 = 6.
        assertEquals("three", String.valueOf(count.getHelperText()));
        assertEquals("6 Bytes", size.getText().toString());
        ((RadioButton) screen.findViewById(R.id.rbNewLine)).setChecked(true);
        screen.findViewById(R.id.btnGenerate).performClick();
        AppDriver.waitUntil("the output", () -> output.getText().length() > 0);
        // With new line chosen, every repetition is followed by a line break, including the last.
        assertEquals("hi\nhi\nhi\n", output.getText().toString());

        text.setText("hello");
        count.setText("400000");
        // A large output shows the warning. 5 bytes × 400000 is 2,000,000 bytes, which is about
        // 1.91 MB in units of 1,048,576 bytes; the newline chosen above adds nothing to this
        // figure.
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals("1.91 MB", size.getText().toString());

        text.setText("hi");
        count.setText("5000");
        ((RadioButton) screen.findViewById(R.id.rbRegular)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.rbNewLine)).setChecked(false);
        assertEquals(View.GONE, warning.getVisibility());
        screen.findViewById(R.id.btnGenerate).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppDriver.waitUntil("the run to end", () -> !progress.isShowing());
        // With the regular separator, 5000 copies of hi make 10000 characters in 17 chunks of up
        // to 600. The first 3 chunks fill the view with 1800 characters, and the other 14 wait
        // behind Continue.
        assertEquals(1800, output.getText().length());
        assertEquals("Continue (14 more parts)", ((TextView) screen.findViewById(R.id.tvContinue)).getText().toString());

        screen.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the whole result, not just the chunks shown.
        assertEquals(10000, clipboard.getPrimaryClip().getItemAt(0).getText().length());

        screen.findViewById(R.id.btnReset).performClick();
        assertEquals("", text.getText().toString());
        assertEquals("", output.getText().toString());
    }

    @Test
    public void editorDialogRestylesTheTextAndHandsItBack() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(0).requireView();
        MaterialEditText text = screen.findViewById(R.id.edInputText);
        text.setText("abc");
        screen.findViewById(R.id.iBtnTextEdit).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView styles = editor.findViewById(R.id.rvConvertTo);
        // The adapter may still be null when the dialog opens, so the wait checks that first.
        AppDriver.waitUntil("the saved map styles", () -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 5);

        AppDriver.row(styles, 0).performClick();
        assertEquals("\u24D0\u24D1\u24D2", ((TextView) editor.findViewById(R.id.edStyleText)).getText().toString());

        editor.findViewById(R.id.btnAddStyle).performClick();
        Intent select = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(SelectCrazyTextAct.class.getName(), select.getComponent().getClassName());
        // 200 marks the editor dialog's style set, unlike the 100 sent from the crazy-text screen.
        assertEquals(200, select.getIntExtra("_crazyTextIdentifier", 0));

        editor.findViewById(R.id.btnDoneEditing).performClick();
        assertFalse(editor.isShowing());
        // Done closes the dialog and writes the restyled text back into the input field.
        assertEquals("\u24D0\u24D1\u24D2", text.getText().toString());
    }

    @Test
    public void largeCountsAreSplitIntoFourParts() {
        assertEquals(Map.of(1, 2399), repetitionsPerPart(2399));
        // 2399 repetitions stay in a single stage; 5000 split into three stages of 1200 and a last
        // stage holding the remaining 1400.
        assertEquals(Map.of(1, 1200, 2, 1200, 3, 1200, 4, 1400), repetitionsPerPart(5000));
    }

    private static Map<Integer, Integer> repetitionsPerPart(int count) {
        RepeatSettings settings = new RepeatSettings();
        settings.setText("x");
        // With the space on, each repetition of x takes two characters, and the total length check
        // depends on that.
        settings.setSpace(true);
        settings.setCount(count);
        ProgressDialog dialog = new ProgressDialog(RuntimeEnvironment.getApplication());
        Map<Integer, Integer> parts = new TreeMap<>();
        StringBuilder all = new StringBuilder();
        for (Object message : (List<?>) RepeatTextFactory.createRepeatedText(dialog, settings).toList().blockingGet()) {
            RepeatMessage chunk = (RepeatMessage) message;
            assertTrue(chunk.getText().length() <= 600);
            // Summing progress by stage makes each map value the number of repetitions that stage
            // carries.
            parts.merge(chunk.getStage(), chunk.getProgress(), Integer::sum);
            all.append(chunk.getText());
        }
        assertEquals(count * 2, all.length());
        return parts;
    }
}
