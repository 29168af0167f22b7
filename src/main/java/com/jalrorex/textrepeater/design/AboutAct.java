/*
 * About screen. It inflates its binding, enables the up arrow and shows the app name with a
 * version string. Each row is wired to an AppUtils action: share the app, rate it, open the
 * developer page, check for updates or compose a feedback email.
 */
package com.jalrorex.textrepeater.design;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AboutBinding;
import app.util2.AppUtils;

import com.jalrorex.textrepeater.R;

public class AboutAct extends AppCompatActivity {

    private void onShareClick(View view) {
        AppUtils.shareApp(this);
    }

    private void onRateClick(View view) {
        AppUtils.openPlayStoreApp(this);
    }

    private void onMoreAppsClick(View view) {
        AppUtils.openDeveloperPage(this);
    }

    /**
     * Checking for updates opens the same store page as rating.
     */
    private void onCheckUpdateClick(View view) {
        AppUtils.openPlayStoreApp(this);
    }

    private void onContactClick(View view) {
        AppUtils.sendFeedbackEmail(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBinding binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Produces text like "Name (v3.0)". The version is a literal here and is not read from the
        // package.
        binding.tvAppInfo.setText(String.format("%s (v%s)",
                getResources().getString(R.string.app_name), "3.0"));
        binding.emailLayout.setOnClickListener(this::onContactClick);
        binding.shareLayout.setOnClickListener(this::onShareClick);
        binding.rateLayout.setOnClickListener(this::onRateClick);
        binding.moreAppsLayout.setOnClickListener(this::onMoreAppsClick);
        binding.checkUpdateLayout.setOnClickListener(this::onCheckUpdateClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back. The call still falls through to super, which gets the
        // final say on the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
