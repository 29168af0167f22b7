/*
 * Editor screen that shows the text stored in CrashInfo's message slot in an editable field. Its
 * menu can share or copy the field's current contents. The shared message is set to null on back
 * and again on destroy, so a later opening does not show the old text.
 */
package com.jalrorex.textrepeater.design;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.EditorBinding;
import app.util2.AppUtils;
import app.util2.CrashInfo;

import com.jalrorex.textrepeater.R;

public class EditorAct extends AppCompatActivity {

    private EditorBinding binding;

    @Override
    public void onBackPressed() {
        CrashInfo.getInstance().setMessage(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.outputEditText.setText(CrashInfo.getInstance().getMessage());
        // Focus is placed in the field so it is ready for editing.
        binding.outputEditText.requestFocus();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editor_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        CrashInfo.getInstance().setMessage(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed so the shared message is cleared before leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.action_share_content) {
            // The keyboard is hidden before the text goes to the share sheet.
            AppUtils.hideKeyboard(this, binding.outputEditText);
            Editable text = binding.outputEditText.getText();
            // getText can return null, and then nothing is shared.
            if (text != null) {
                AppUtils.shareText(this, text.toString());
            }
        }
        // Copy follows the same steps as share but puts the text on the clipboard instead.
        if (item.getItemId() == R.id.action_copy_content) {
            AppUtils.hideKeyboard(this, binding.outputEditText);
            Editable text = binding.outputEditText.getText();
            if (text != null) {
                AppUtils.copyToClipboard(this, text.toString());
            }
        }
        return super.onOptionsItemSelected(item);
    }


}
