package com.jalrorex.textrepeater.design;

import a0.f_2;

import android.content.Context;

import app.prefs.PreferenceStore;
import provider.ProviderRegistry;
import providerimpl.DefaultProvider;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import l0.a_2;
import l0.e_2;

import u0.b_2;

import u3.s_2;

public class TextRepeaterApp extends b_2 {

  private void initMobileAds() {
    MobileAds.initialize(getApplicationContext());
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Test device ids come from a resource array and are applied before initialization is started.
    List<String> testDeviceIds = Arrays.asList(getResources().getStringArray(R.array.test_devices));
    s_2 configuration = new s_2.a_2().b(testDeviceIds).a();
    MobileAds.b(configuration);

    // Runs on a separate thread so onCreate does not wait for ad SDK startup.
    Executors.newSingleThreadExecutor().execute(this::initMobileAds);

    TrLog.setEnabled(false);

    ProviderRegistry.setProvider(new DefaultProvider());

    initEmojiCompat(getApplicationContext());
  }

  private void initEmojiCompat(Context context) {
    f_2 fontRequest = new f_2(
        "com.google.android.gms.fonts",
        "com.google.android.gms",
        "Noto Color Emoji Compat",
        R.array.com_google_android_gms_fonts_certs
    );

    a_2.c_2 config = new e_2(context, fontRequest);
    // The stored setting is read only here, once per process, so a change made in SettingAct is
    // not applied by this code until the next start.
    boolean useEmojiCompatFonts = PreferenceStore.getBoolean(
        context,
        context.getString(R.string.pref_key_emojiCompatFonts),
        Boolean.FALSE
    );
    config.b(useEmojiCompatFonts);

    // Both callbacks only log. A failed initialization leaves the app running.
    config.a(new a_2.d_2() {
      @Override
      public void a(Throwable throwable) {
        TrLog.logError("EmojiCompat initialization failed", throwable);
      }

      @Override
      public void b() {
        TrLog.info("EmojiCompat initialized");
      }
    });

    a_2.f(config);
  }

}
