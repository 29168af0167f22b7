/*
 * Crash screen. It builds report text from the error held in CrashInfo, writes it to a temp file
 * in the external cache directory, and lets the user email that file or restart at
 * TextRepeaterAct. If building or writing fails, a toast is shown and neither button gets a
 * listener.
 */
package com.jalrorex.textrepeater.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.CrashLogBinding;
import app.util2.AppUtils;
import app.util2.CrashInfo;
import app.util2.CrashReportBuilder;
import app.util2.EmailComposer;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

public class CrashLogAct extends AppCompatActivity {


    private void sendCrashLog(File logFile, View view) {
        try {
            EmailComposer.from(this)
                    .to("support@mail.example")
                    .subject(getString(R.string.app_name) + " Crash Issue")
                    .body("Log file attached.")
                    .attach(logFile)
                    .chooserTitle("Send Email")
                    .start();
        } catch (Exception exp) {
            // A failure to open the email chooser is only logged, and the screen stays open.
            TrLog.logException(exp);
        }
    }

    private void restartApp(View view) {
        startActivity(new Intent(getApplicationContext(), TextRepeaterAct.class));
        // Finishing removes this crash screen, so back from the restarted screen does not land
        // here.
        finish();
    }

    /**
     * Left empty so the user must pick Report Issue or Restart.
     */
    @Override
    public void onBackPressed() {
        // back press is disabled on this screen
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashLogBinding binding = CrashLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            final String errorText = CrashReportBuilder.build(
                    CrashInfo.getInstance().getError());
            File logFile = File.createTempFile("tr-crash-log-", ".txt", getExternalCacheDir());
            // Try-with-resources closes the writer even if the write throws.
            try (Writer fw = new FileWriter(logFile)) {
                fw.write(errorText);
            }

            // Listeners are attached only after the file has been written, so Report Issue always
            // attaches a written log.
            binding.btnReportIssue.setOnClickListener(
                    (View view) -> sendCrashLog(logFile, view)
            );
            binding.btnRestartApp.setOnClickListener(this::restartApp);


        } catch (Exception ex) {
            AppUtils.showLongToastResource(this, R.string.err_msg_log_collection);
        }

    }
}
