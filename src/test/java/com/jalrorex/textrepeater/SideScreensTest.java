/*
 * Checks the secondary activities one at a time with Robolectric: the FAQ list, the About rows and
 * the intents they start, the settings choice kept across instances, the What's-new page and how
 * it closes, and the crash screen reached through the default uncaught-exception handler. Most
 * tests build their activity directly with setupActivity; the crash test instead captures the
 * intent the handler starts and builds CrashLogAct from it. Each click that starts something is
 * followed by its own getNextStartedActivity, because Robolectric queues started intents in order
 * and only records them.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.AboutAct;
import com.jalrorex.textrepeater.design.CrashLogAct;
import com.jalrorex.textrepeater.design.FaqAct;
import com.jalrorex.textrepeater.design.SettingAct;
import com.jalrorex.textrepeater.design.TextRepeaterAct;
import com.jalrorex.textrepeater.design.WhatsNewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    @Test
    public void faqListsTheQuestions() {
        FaqAct faq = Robolectric.setupActivity(FaqAct.class);
        RecyclerView list = faq.findViewById(R.id.rvFaq);
        // The adapter may still be null right after setup, so both its presence and the count of 4
        // are polled.
        AppDriver.waitUntil("the questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("How do I repeat a text?",
                ((TextView) AppDriver.row(list, 0).findViewById(R.id.tvQuestion)).getText().toString());
    }

    @Test
    public void aboutRowsStartTheirIntents() {
        AboutAct about = Robolectric.setupActivity(AboutAct.class);
        assertEquals("Text Repeater (v3.0)", ((TextView) about.findViewById(R.id.tvAppInfo)).getText().toString());

        about.findViewById(R.id.llShare).performClick();
        // Share, rate and more-apps each start one intent; their targets are checked only by
        // action, scheme or a fragment of the address.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(about).getNextStartedActivity().getAction());
        about.findViewById(R.id.llRate).performClick();
        assertEquals("market", shadowOf(about).getNextStartedActivity().getData().getScheme());
        about.findViewById(R.id.llMoreApps).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
        about.findViewById(R.id.llEmail).performClick();
        // The email row starts a chooser, so the SENDTO intent and its address are read from the
        // chooser's EXTRA_INTENT.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("feedback@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void settingsKeepTheChosenRadio() {
        SettingAct settings = Robolectric.setupActivity(SettingAct.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.rbNotSuppEmojiReplace)).isChecked());
        settings.findViewById(R.id.rbEmojiReplaceAll).performClick();

        // A fresh instance must show the choice, so the click has to be kept beyond the first
        // activity, not only drawn on its radio.
        SettingAct reopened = Robolectric.setupActivity(SettingAct.class);
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbEmojiReplaceAll)).isChecked());
        assertFalse(((RadioButton) reopened.findViewById(R.id.rbNotSuppEmojiReplace)).isChecked());
    }

    @Test
    public void whatsNewClosesOnItsButtonOnly() {
        WhatsNewAct whatsNew = Robolectric.setupActivity(WhatsNewAct.class);
        WebView page = whatsNew.findViewById(R.id.wvWhatsNew);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("What's new in 3.0"));
        // Back is swallowed here: only the button finishes the activity.
        whatsNew.onBackPressed();
        assertFalse(whatsNew.isFinishing());
        whatsNew.findViewById(R.id.btnWhatsNew).performClick();
        assertTrue(whatsNew.isFinishing());
    }

    @Test
    public void anUncaughtErrorBringsUpTheCrashLog() {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.forgetFileProviderRoots();
        // The installed default handler is called directly, so the app's crash handling runs
        // without anything being thrown in the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashLogAct.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the start, so the captured intent, with any extras the handler
        // added, is replayed into a real CrashLogAct.
        ActivityController<CrashLogAct> controller = Robolectric.buildActivity(CrashLogAct.class, started).setup();
        CrashLogAct crashLog = controller.get();
        crashLog.findViewById(R.id.btnReportIssue).performClick();
        Intent email = shadowOf(crashLog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The report's attachment must be a content URI, not a file path.
        assertEquals("content", ((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        crashLog.findViewById(R.id.btnRestartApp).performClick();
        Intent restart = shadowOf(crashLog).getNextStartedActivity();
        assertEquals(TextRepeaterAct.class.getName(), restart.getComponent().getClassName());
        // Restart relaunches the main activity and finishes the crash screen itself.
        assertTrue(crashLog.isFinishing());
    }
}
