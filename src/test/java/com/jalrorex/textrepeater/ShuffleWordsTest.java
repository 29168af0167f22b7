/*
 * Drives the shuffle-words screen in one Robolectric test whose steps build on each other: the
 * five rows for the starting text, a held-back pass for older input that must not overwrite the
 * newer rows, shuffling until the first row changes, copying row 4 to the clipboard, and clearing.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShuffleWordsTest {

    @Test
    public void typedWordsAreRearrangedAgainAndCleared() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(8).requireView();
        RecyclerView rows = screen.findViewById(R.id.rvShuffleWords);
        // Rows are filled after the view is built, so the row count is polled before any row is
        // read.
        AppDriver.waitUntil("the five rows", () -> rows.getAdapter().getItemCount() == 5);
        assertEquals("Shuffled words", text(rows, 0, R.id.tvTextType));
        // Row 4 reverses the whole input character by character; the same rule gives the row-4
        // value checked later for the new text.
        assertEquals("god yzal eht revo spmuj xof nworb kciuq ehT", text(rows, 4, R.id.tvOutput));

        TextView input = screen.findViewById(R.id.edInputText);
        // A pass for earlier text that ends last does not replace the rows of the newer text.
        Runnable release = AppDriver.holdBackgroundPassOf(() -> input.setText("earlier words"));
        input.setText("one two three four five six seven eight");
        // 'eno' is 'one' reversed, so this waits until rows from the newer text exist before the
        // held pass for the earlier text may finish.
        AppDriver.waitUntil("the new rows", () -> text(rows, 3, R.id.tvOutput).startsWith("eno"));
        release.run();
        assertEquals("thgie neves xis evif ruof eerht owt eno", text(rows, 4, R.id.tvOutput));
        String first = text(rows, 0, R.id.tvOutput);
        String again = first;
        // A shuffle can repeat the previous order by chance, so up to five presses, 1.3 s apart,
        // are tried before asserting that row 0 changed.
        for (int i = 0; i < 5 && again.equals(first); i++) {
            screen.findViewById(R.id.btnShuffleAgain).performClick();
            AppDriver.idle(1300);
            again = text(rows, 0, R.id.tvOutput);
        }
        assertNotEquals(first, again);

        AppDriver.row(rows, 4).findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thgie neves xis evif ruof eerht owt eno", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.btnClear).performClick();
        assertEquals("", input.getText().toString());
        // The input is empty at once; the list is polled because it empties later.
        AppDriver.waitUntil("no rows", () -> rows.getAdapter().getItemCount() == 0);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) AppDriver.row(list, position).findViewById(id)).getText().toString();
    }
}
