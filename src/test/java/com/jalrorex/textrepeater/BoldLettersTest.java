/*
 * Covers the bold-letters screen from typing to copy and share, plus two loading paths beneath it.
 * The UI test waits for the converted rows, switches style through the spinner and checks the
 * empty case. The other tests call the asset loader and the RemoteConfig getters directly. To do
 * so they put a JSON object straight into RemoteConfig's static config field by reflection.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.config.RemoteConfig;
import app.screens.ConvertFragment;
import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BoldLettersTest {

    @Test
    public void typedTextIsRestyledCopiedAndShared() {
        AppDriver app = AppDriver.start();
        View screen = app.openFeature(7).requireView();
        Spinner styles = screen.findViewById(R.id.spSelectType);
        assertEquals(3, styles.getAdapter().getCount());

        // A conversion of earlier text that ends last does not replace the rows of the newer text.
        Runnable release = AppDriver.holdBackgroundPassOf(() -> ((TextView) screen.findViewById(R.id.edText)).setText("Hi"));
        ((TextView) screen.findViewById(R.id.edText)).setText("Hello 42");
        RecyclerView output = screen.findViewById(R.id.rvContentOutput);
        // Hello 42 has eight characters, the space included, and each one gets its own row.
        AppDriver.waitUntil("the converted rows", () -> output.getAdapter().getItemCount() == 8);
        // The held pass for Hi is let go only after the newer rows are in, so it ends last.
        release.run();
        assertEquals(8, output.getAdapter().getItemCount());
        assertEquals("\uD835\uDC07", rowText(output, 0));
        // Seven 4-byte letters and digits and one space.
        assertEquals("29 Bytes", ((TextView) screen.findViewById(R.id.tvOutputContentSize)).getText().toString());

        // Picks the second of the three styles; the rows are converted again off the main thread,
        // hence the wait.
        styles.setSelection(1);
        AppDriver.waitUntil("the other style", () -> rowText(output, 0).equals("\uD835\uDDDB"));

        screen.findViewById(R.id.iBtnClipBoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives every row joined in order, with the space kept as typed.
        assertEquals("\uD835\uDDDB\uD835\uDDF2\uD835\uDDF9\uD835\uDDF9\uD835\uDDFC \uD835\uDFF0\uD835\uDFEE",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.iBtnShare).performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        ((TextView) screen.findViewById(R.id.edText)).setText("");
        // Empty input clears the rows, and copying then gives a toast instead of a clip.
        AppDriver.waitUntil("no rows", () -> output.getAdapter().getItemCount() == 0);
        screen.findViewById(R.id.iBtnClipBoard).performClick();
        assertEquals("There is no content to copy.", ShadowToast.getTextOfLatestToast());
    }

    private static String rowText(RecyclerView output, int position) {
        return ((TextView) AppDriver.row(output, position).findViewById(R.id.tvCharOutput)).getText().toString();
    }

    @Test
    public void missingArchiveGivesNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(AppUtils.openAsset(context, "files/missing.zip"));
        // The archive named under sfw does not exist, so the loader returns null rather than
        // throwing.
        assertNull(ConvertFragment.loadMap(context, new JSONObject("{\"sfw\": \"missing\", \"pd\": \"\"}")));
    }

    @Test
    public void configLackingAKeyFailsThatGetterOnly() throws Exception {
        Field config = RemoteConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        // The field is static, so it is set on null; this object holds the emojiBase key only.
        config.set(null, new JSONObject("{\"emojiBase\": {\"sfw\": \"emoji\", \"pd\": \"\"}}"));
        // A missing key fails only its own getter; other keys in the same object still read
        // normally.
        assertThrows(JSONException.class, RemoteConfig::getBoldFont);
        assertEquals("emoji", RemoteConfig.getEmojiBase().getString("sfw"));

        // With no config at all, the getter returns null instead of throwing.
        config.set(null, null);
        assertNull(RemoteConfig.getCrazyText());
    }
}
