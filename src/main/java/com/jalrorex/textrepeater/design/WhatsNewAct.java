package com.jalrorex.textrepeater.design;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.webkit.WebView;

import com.jalrorex.textrepeater.R;
import app.util2.AppUtils;
import com.jalrorex.textrepeater.util.WhatsNewState;

/**
 * class for showing "WhatsNew" of the version
 */
public class WhatsNewAct extends AppCompatActivity {

    private WebView webView;
    private AppCompatButton whatsNewButton;

    //----------- on activity creation --------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews(), because findViewById() returns null until the
        // views exist, and loadData() or setOnClickListener() would then throw.
        super.setContentView(R.layout.activity_whats_new);

        // initialize node views
        initViews();

        //load data in web view given its file
        webView.loadData(AppUtils.readAsset(this,
                getString(R.string.whats_new_path)), "text/html", "UTF-8");

        //add on click listener to the button
        whatsNewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back presses are ignored, so tapping this button is the way to leave; the flag
                // is cleared only here, not when the screen opens.
                WhatsNewState.isNew = false;
                finish();
            }
        });

    }

    //----------- block the "back" button ---------------//
    @Override
    public void onBackPressed() {
        // the back button is blocked; the button closes the screen
    }

    //---------- initialize node views ----------//
    private void initViews() {
        // web view(for holding the web content)
        webView = findViewById(R.id.wvWhatsNew);
        // close button
        whatsNewButton = findViewById(R.id.btnWhatsNew);
    }

}
