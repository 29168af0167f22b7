/*
 * Tests three things: the emoticon list with its search, the error view shown when loading fails,
 * and the emoji translator screen. The emoticon tests read the count label beside the list, which
 * switches between a total and a search result. The failure test clears RemoteConfig's static
 * config by reflection before opening the screen. The translator test types text and picks emojis
 * from the dialog each word opens. It follows the result into the clipboard and EditorAct, and
 * checks that rows stay tied to their words when new text shifts them.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.EditorAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import adapters.EmojiPickerAdapter;
import app.config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class EmoticonsAndEmojiTest {

    @Test
    public void emoticonsAreListedSearchedAndCopied() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(4).requireView();
        RecyclerView list = screen.findViewById(R.id.rvAsciiEmoticons);
        TextView label = screen.findViewById(R.id.tvSearchResultLabel);
        TextView count = screen.findViewById(R.id.tvSearchResult);
        // The list loads off the main thread, so the labels are checked only once all 15 rows are
        // in.
        AppDriver.waitUntil("the emoticons", () -> list.getAdapter().getItemCount() == 15);
        assertEquals("Total emoticons:", label.getText().toString());
        assertEquals("15", count.getText().toString());

        TextView search = screen.findViewById(R.id.edInputText);
        // Filtering happens as the text changes: the label and the count update with no wait.
        search.setText("smile");
        assertEquals("Search results:", label.getText().toString());
        assertEquals("3", count.getText().toString());
        View first = AppDriver.row(list, 0);
        assertEquals("smile | happy", ((TextView) first.findViewById(R.id.tvTextType)).getText().toString());
        first.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(":-)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        first.findViewById(R.id.iBtnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());

        // An empty search restores the full list and the total label.
        search.setText("");
        assertEquals("15", count.getText().toString());
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhichReportsIt() throws Exception {
        AppDriver app = AppDriver.start();
        Field config = RemoteConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        // With the config gone the list cannot load, and the screen hides it and shows the error
        // view instead.
        config.set(null, null);
        View screen = app.openFeature(4).requireView();
        View errorView = screen.findViewById(R.id.errorView);
        AppDriver.waitUntil("the error view", () -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.llEmoticons).getVisibility());

        // Activities started earlier are dropped, so the next one read is the chooser from the
        // report button.
        shadowOf(app.activity).clearNextStartedActivities();
        errorView.findViewById(R.id.btnReportIssue).performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // The chooser wraps a send intent whose attachment is a content URI.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("content", ((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void wordsAreTranslatedWithAPickedEmoji() {
        AppDriver app = AppDriver.start();
        Fragment fragment = app.openFeature(6);
        View screen = fragment.requireView();
        RecyclerView words = screen.findViewById(R.id.rvLayout);
        // Before any typing, the screen shows a two-word greeting.
        AppDriver.waitUntil("the greeting", () -> words.getAdapter().getItemCount() == 2);
        EmojiPickerAdapter adapter = (EmojiPickerAdapter) words.getAdapter();
        assertEquals("👋 🌍 ", adapter.joinEmojis());

        // A search for earlier text that ends last does not replace the newer translation.
        Runnable release = AppDriver.holdBackgroundPassOf(() -> ((TextView) screen.findViewById(R.id.edText)).setText("earlier"));
        ((TextView) screen.findViewById(R.id.edText)).setText("I love pizza");
        AppDriver.waitUntil("three words", () -> words.getAdapter().getItemCount() == 3);
        release.run();
        assertEquals("I ❤️ 🍕 ", adapter.joinEmojis());

        AppDriver.row(words, 1).findViewById(R.id.cvSelectedEmoji).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = picker.getListView();
        // Love offers two emoji choices; choosing index 1 replaces the one shown by default.
        assertEquals(2, options.getAdapter().getCount());
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals("I 😍 🍕 ", adapter.joinEmojis());

        screen.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I 😍 🍕 ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Edit hands the joined text to EditorAct through the intent, which shows it in the output
        // field and can share it.
        screen.findViewById(R.id.iBtnEdit).performClick();
        Intent edit = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(EditorAct.class.getName(), edit.getComponent().getClassName());
        EditorAct editor = Robolectric.buildActivity(EditorAct.class, edit).setup().get();
        assertEquals("I 😍 🍕 ", ((TextView) editor.findViewById(R.id.edOutput)).getText().toString());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_content));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivity().getAction());

        // A line put in front moves the kept words down a row without rebinding them; the
        // picker still changes the word that was tapped.
        ((TextView) screen.findViewById(R.id.edText)).setText("a\nI love pizza");
        // The extra line makes four rows and puts love at row 2; tapping there must change love,
        // not the word that held that position before.
        AppDriver.waitUntil("the moved words", () -> words.getAdapter().getItemCount() == 4);
        AppDriver.row(words, 2).findViewById(R.id.cvSelectedEmoji).performClick();
        options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 0 restores the first choice for love; in the joined text the line break comes out
        // as a space.
        options.performItemClick(options.getChildAt(0), 0, 0);
        assertEquals("a I ❤️ 🍕 ", adapter.joinEmojis());
        assertEquals("❤️", ((TextView) AppDriver.row(words, 2).findViewById(R.id.tvSelectedEmoji)).getText().toString());

        // The clear menu item empties the input field.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_emoji_translator_clear));
        assertEquals("", ((TextView) screen.findViewById(R.id.edText)).getText().toString());
    }
}
