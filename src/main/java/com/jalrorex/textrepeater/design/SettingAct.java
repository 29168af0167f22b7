/*
 * Shows a settings screen with two radio buttons that choose whether EmojiCompat replaces every
 * emoji or only unsupported ones, and saves the choice under the emojiCompatFonts preference key.
 * Each click writes the preference first and then updates both buttons. TextRepeaterApp reads the
 * same key when it initialises EmojiCompat, so a change takes effect at that next initialisation.
 */
package com.jalrorex.textrepeater.design;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.ui.binding.ActivitySettingBinding;
import app.prefs.PreferenceStore;

import com.jalrorex.textrepeater.R;

public class SettingAct extends androidx.appcompat.app.AppCompatActivity {

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.lbl_settings));
        }

        // The default is false when nothing is stored, so a fresh install starts with the
        // only-unsupported option checked.
        boolean replaceAll = PreferenceStore.getBoolean(this, getString(R.string.pref_key_emojiCompatFonts), Boolean.FALSE);
        if (replaceAll) {
            binding.emojiReplaceAllRadio.setChecked(true);
            binding.notSuppEmojiReplaceRadio.setChecked(false);
        } else {
            binding.emojiReplaceAllRadio.setChecked(false);
            binding.notSuppEmojiReplaceRadio.setChecked(true);
        }

        binding.notSuppEmojiReplaceRadio.setOnClickListener(this::onEmojiFontsOffClick);
        binding.emojiReplaceAllRadio.setOnClickListener(this::onEmojiFontsOnClick);

    }

    private void onEmojiFontsOffClick(View v) {
        PreferenceStore.putBoolean(this, getString(R.string.pref_key_emojiCompatFonts), Boolean.FALSE);
        checkOnlyButton(binding.notSuppEmojiReplaceRadio);
    }

    private void onEmojiFontsOnClick(View v) {
        PreferenceStore.putBoolean(this, getString(R.string.pref_key_emojiCompatFonts), Boolean.TRUE);
        checkOnlyButton(binding.emojiReplaceAllRadio);
    }

    /**
     * Sets each of the two buttons from an id comparison, so the clicked one ends checked and the
     * other unchecked, whatever their previous state.
     */
    private void checkOnlyButton(androidx.appcompat.widget.AppCompatRadioButton selectedBtn) {
        androidx.appcompat.widget.AppCompatRadioButton[] buttons =
                new androidx.appcompat.widget.AppCompatRadioButton[]{binding.notSuppEmojiReplaceRadio, binding.emojiReplaceAllRadio};
        for (androidx.appcompat.widget.AppCompatRadioButton btn : buttons) {
            btn.setChecked(btn.getId() == selectedBtn.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated as a back
        // press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
