/*
 * Tests the crazy-text screen and the activity that picks which styles are saved. The screen shows
 * the typed text once in each saved style. The first test reads the default rows, then adds two
 * styles through SelectCrazyTextAct and hands its result back so the screen reloads. The second
 * test opens the picker for the editor dialog's own set and leaves by the up button. It then
 * checks that the set stored in PreferenceStore is unchanged.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.SelectCrazyTextAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class CrazyTextTest {

    @Test
    public void typedTextShowsInTheSavedStylesAndMoreCanBeAdded() {
        AppDriver app = AppDriver.start();
        Fragment screen = app.openFeature(3);
        RecyclerView rows = screen.requireView().findViewById(R.id.rvCrazyText);
        // The default styles load off the main thread, so rows are read only once all five are in.
        AppDriver.waitUntil("the five default styles", () -> rows.getAdapter().getItemCount() == 5);
        assertEquals("Circled", text(rows, 0, R.id.tvTextType));
        assertEquals("\u24BD\u24D4\u24DB\u24DB\u24DE \u24CC\u24DE\u24E1\u24DB\u24D3", text(rows, 0, R.id.tvOutput));

        // A pass for earlier text that ends last does not replace the rows of the newer text.
        Runnable release = AppDriver.holdBackgroundPassOf(() -> ((TextView) screen.requireView().findViewById(R.id.edInputText)).setText("Xyz"));
        ((TextView) screen.requireView().findViewById(R.id.edInputText)).setText("Abc");
        // Only the first row is awaited before the held pass for Xyz is released; that pass must
        // not overwrite the Abc rows.
        AppDriver.waitUntil("the restyled rows", () -> text(rows, 0, R.id.tvOutput).equals("\u24B6\u24D1\u24D2"));
        release.run();
        assertEquals("\u24B6\u24D1\u24D2", text(rows, 0, R.id.tvOutput));
        AppDriver.row(rows, 1).findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\uFF21\uFF42\uFF43", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_crazy_text_add_item));
        Intent request = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(SelectCrazyTextAct.class.getName(), request.getComponent().getClassName());
        // 100 tells the picker it edits this screen's styles; the editor dialog sends 200 for its
        // own set.
        assertEquals(100, request.getIntExtra("_crazyTextIdentifier", 0));

        SelectCrazyTextAct select = Robolectric.buildActivity(SelectCrazyTextAct.class, request).setup().get();
        RecyclerView choices = select.findViewById(R.id.rvSelectCrazyText);
        AppDriver.waitUntil("all styles", () -> choices.getAdapter().getItemCount() == 13);
        assertTrue(((CheckBox) AppDriver.row(choices, 0).findViewById(R.id.cbSelectItem)).isChecked());
        // All 13 styles are listed. Row 0, a saved style, starts checked and row 5 does not.
        assertFalse(((CheckBox) AppDriver.row(choices, 5).findViewById(R.id.cbSelectItem)).isChecked());
        ((CheckBox) AppDriver.row(choices, 5).findViewById(R.id.cbSelectItem)).setChecked(true);
        ((CheckBox) AppDriver.row(choices, 7).findViewById(R.id.cbSelectItem)).setChecked(true);
        select.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_crazy_text_save));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // The result has to be delivered to the activity here for the screen to reload: 5 saved
        // styles plus 2 newly checked give 7.
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, null);
        AppDriver.waitUntil("seven styles", () -> rows.getAdapter().getItemCount() == 7);
        assertEquals("aLtErNaTe CaSe", text(rows, 6, R.id.tvTextType));
        // Row 6 is the last added style; it alternates case starting lower, so Abc becomes aBc.
        assertEquals("aBc", text(rows, 6, R.id.tvOutput));
    }

    @Test
    public void upLeavesSelectPatternsWithoutSaving() {
        Context context = RuntimeEnvironment.getApplication();
        Set<String> saved = new HashSet<>(Arrays.asList("64bb747d5ca74eb9092d4e34"));
        // One saved style id is stored first, so leaving the picker can be shown not to change it.
        PreferenceStore.putStringSet(context, "_editorDialogCrazyTextSet", saved);
        app.config.RemoteConfig.loadConfig(context);
        Intent intent = new Intent(context, SelectCrazyTextAct.class).putExtra("_crazyTextIdentifier", 200);
        SelectCrazyTextAct select = Robolectric.buildActivity(SelectCrazyTextAct.class, intent).setup().get();
        RecyclerView choices = select.findViewById(R.id.rvSelectCrazyText);
        // Identifier 200 lists only the 7 map styles rather than all 13.
        AppDriver.waitUntil("the map styles", () -> choices.getAdapter().getItemCount() == 7);
        ((CheckBox) AppDriver.row(choices, 3).findViewById(R.id.cbSelectItem)).setChecked(true);
        // The up button leaves with RESULT_CANCELED, and the stored set stays as it was even
        // though row 3 was checked.
        select.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertEquals(saved, PreferenceStore.getStringSet(context, "_editorDialogCrazyTextSet", new HashSet<>()));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) AppDriver.row(list, position).findViewById(id)).getText().toString();
    }
}
