/*
 * Sets up process-wide services when the application starts: ad test devices and ad SDK start-up
 * in the background, logging turned off, a crash handler that hands uncaught errors to a crash log
 * screen, the provider registry, and EmojiCompat with downloadable fonts. The emoji replace-all
 * mode comes from the same preference that SettingAct writes, and it is read once per process
 * start.
 */
package com.jalrorex.textrepeater.design;

import androidx.core.provider.FontRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.prefs.PreferenceStore;
import provider.ProviderRegistry;
import providerimpl.DefaultProvider;
import app.util2.CrashInfo;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.RequestConfiguration;

public class TextRepeaterApp extends MultiDexApplication {

  private void initMobileAds() {
    MobileAds.initialize(getApplicationContext());
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Test device ids are set before initialisation so that requests from those devices count as
    // test requests from the first load onward.
    List<String> testDeviceIds = Arrays.asList(getResources().getStringArray(R.array.test_devices));
    RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
    MobileAds.setRequestConfiguration(configuration);

    // Runs on a separate thread so onCreate does not wait for ad SDK startup. The thread ends once
    // that is done.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(this::initMobileAds);
    executor.shutdown();

    TrLog.setEnabled(false);

    // An uncaught error is kept for the crash log screen, which starts in a fresh task.
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
      CrashInfo.getInstance().setError(error);
      startActivity(new Intent(this, CrashLogAct.class)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      // The process is killed after the crash screen is requested, so the failing state does not
      // keep running.
      Process.killProcess(Process.myPid());
    });

    ProviderRegistry.setProvider(new DefaultProvider());

    initEmojiCompat(getApplicationContext());
  }

  /**
   * Requests the emoji font through the Google Play services font provider and checks it against
   * the certificate array. With replace-all true, every emoji is drawn with the downloaded font;
   * with false, only those the system cannot show. The callbacks only log the outcome.
   */
  private void initEmojiCompat(Context context) {
    FontRequest fontRequest = new FontRequest(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        "Noto Color Emoji Compat",
        R.array.com_google_android_gms_fonts_certs
    );

    EmojiCompat.Config config = new FontRequestEmojiCompatConfig(context, fontRequest);
    boolean useEmojiCompatFonts = PreferenceStore.getBoolean(
        context,
        context.getString(R.string.pref_key_emojiCompatFonts),
        Boolean.FALSE
    );
    config.setReplaceAll(useEmojiCompatFonts);

    config.registerInitCallback(new EmojiCompat.InitCallback() {
      @Override
      public void onFailed(Throwable throwable) {
        TrLog.logError("EmojiCompat initialization failed", throwable);
      }

      @Override
      public void onInitialized() {
        TrLog.info("EmojiCompat initialized");
      }
    });

    EmojiCompat.init(config);
  }

}
