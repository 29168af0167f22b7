/*
 * Tests the repeated-letters screen, which draws each typed letter as rows of a chosen character,
 * and RepeatFormatter, which expands a letter's layout. The UI test sets text and a character,
 * then reads single lines of the drawn rows. It then switches input to a list of characters that
 * letters take in turn, and reorders that list by dragging and deleting. The last test feeds
 * RepeatFormatter a small layout table to show what each pair type produces.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.repeater.RepeatFormatter;
import screens.RepeatedLettersFragment;

@RunWith(RobolectricTestRunner.class)
public class RepeatedLettersTest {

    @Test
    public void lettersAreDrawnWithTheChosenCharacters() throws Exception {
        AppDriver app = AppDriver.start();
        assertTrue(app.openFeature(2) instanceof RepeatedLettersFragment);
        assertEquals("Repeated Letters", app.activity.getSupportActionBar().getTitle().toString());
        View screen = app.currentScreen().requireView();
        TextView enterChar = screen.findViewById(R.id.edEnterChar);
        RecyclerView rows = screen.findViewById(R.id.rvContentOutput);

        ((TextView) screen.findViewById(R.id.edText)).setText("HI");
        enterChar.setText("*");
        AppDriver.waitUntil("two rows", () -> rows.getAdapter().getItemCount() == 2);
        // Each letter gets one row, and every line read here is a run of five characters.
        assertEquals("*****", line(rows, 0, 2));
        assertEquals("*****", line(rows, 1, 0));
        String size = ((TextView) screen.findViewById(R.id.tvOutputContentSize)).getText().toString();
        assertEquals("56 Bytes", size);
        screen.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("*"));

        enterChar.setText("");
        // An empty character leaves nothing to draw, so the rows go at once, with no wait.
        assertEquals(0, rows.getAdapter().getItemCount());

        // The keyboard button opens the input-type dialog; choosing character selection shows the
        // character list.
        screen.findViewById(R.id.ibKeyboard).performClick();
        Dialog inputType = ShadowDialog.getLatestDialog();
        inputType.findViewById(R.id.rbCharSelection).performClick();
        inputType.findViewById(R.id.btnDoneEditingInputMethod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSelectChar).getVisibility());

        RecyclerView chars = screen.findViewById(R.id.rvCharsList);
        enterChar.setText("#");
        enterChar.setText("@");
        // In list mode each entry adds a character instead of replacing the last one.
        assertEquals(2, chars.getAdapter().getItemCount());
        // The space has no layout, so it takes no turn.
        ((TextView) screen.findViewById(R.id.edText)).setText("H I");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("#####", line(rows, 0, 2));
        assertEquals("@@@@@", line(rows, 1, 0));

        // The list is laid out before the move so that view holders exist at positions 0 and 1.
        ItemTouchHelper.Callback drag = dragCallback(chars);
        AppDriver.layOut(chars);
        drag.onMove(chars, chars.findViewHolderForAdapterPosition(0), chars.findViewHolderForAdapterPosition(1));
        // Moving @ ahead of # swaps which letter gets which character.
        assertEquals("@@@@@", line(rows, 0, 2));
        assertEquals("#####", line(rows, 1, 0));

        AppDriver.row(chars, 0).findViewById(R.id.btnDeleteItem).performClick();
        assertEquals(1, chars.getAdapter().getItemCount());
        // Once @ is deleted, # is the only character left, so every letter uses it.
        assertEquals("#####", line(rows, 0, 2));
        assertEquals("#####", line(rows, 1, 0));
    }

    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        // Assumes the drag helper is the list's first item decoration; its callback is then read
        // from a private field.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    private static String line(RecyclerView rows, int position, int line) {
        String row = ((TextView) AppDriver.row(rows, position).findViewById(R.id.tvCharOutput)).getText().toString();
        return row.split("\n")[line];
    }

    @Test
    public void layoutsExpandEachTypeAndSkipTheRest() throws Exception {
        RepeatFormatter formatter = new RepeatFormatter(new JSONObject(
                "{\"A\": [[0, 2], [1, 1], [9, 4], [0, 1], [2, 2]], \"B\": [[0, 1], [\"x\"]]}"));
        String drawn = formatter.expandLayout("A", "#");
        // As the result shows, type 0 repeats the character, type 1 adds one or more spaces, type
        // 2 adds line breaks and type 9 adds nothing. The pairs therefore give ##, spaces, #, then
        // two breaks.
        assertTrue(drawn, drawn.matches("## +#\n\n"));
        // A letter with no layout gives an empty string.
        assertEquals("", formatter.expandLayout("C", "#"));
        // The second pair of B is not a pair of numbers, so expansion stops and returns the @
        // already built.
        assertEquals("the text built before a bad pair", "@", formatter.expandLayout("B", "@"));
    }
}
