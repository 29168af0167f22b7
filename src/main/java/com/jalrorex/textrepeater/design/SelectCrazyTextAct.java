/*
 * Lets the user pick crazy-text patterns from a list and save the choice as a string set
 * preference. An intent extra, 100 by default or another value such as 200, picks which of two
 * preference keys is read and written. Items load asynchronously through CrazyTextLoader and are
 * shown by CrazyTextAdapter. Saving returns RESULT_OK, and up returns RESULT_CANCELED.
 */
package com.jalrorex.textrepeater.design;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.CrazyTextAdapter;

import app.ui.binding.SelectCrazyTextBinding;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;

import app.text.generator.CrazyTextLoader;
import app.prefs.PreferenceStore;

import java.util.HashSet;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class SelectCrazyTextAct extends AppCompatActivity {

    private CrazyTextAdapter adapter;
    /**
     * Read from the intent in onCreate. The value 100 selects the main key, and any other value
     * selects the editor-dialog key.
     */
    private int identifier;
    private Disposable subscription;

    private String getPreferenceKey() {
        // For identifier 100 the key is _crazyTextSet; for anything else, e.g. 200, it is
        // _editorDialogCrazyTextSet.
        return identifier == 100 ?
                "_crazyTextSet" :
                "_editorDialogCrazyTextSet";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SelectCrazyTextBinding binding = SelectCrazyTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.lbl_select_pattern));
        }
        // getExtras needs the launching intent to carry a bundle. The default of 100 applies only
        // when the bundle lacks the key.
        identifier = getIntent().getExtras().getInt("_crazyTextIdentifier",
                100);
        binding.selectCrazyTextRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new CrazyTextAdapter();
        binding.selectCrazyTextRecyclerView.setAdapter(adapter);
        // The loader gets the key matching identifier, a flag that is true only for 200, and an
        // empty set. Results are moved to the main thread before they reach the adapter.
        CrazyTextLoader.load(
                getApplicationContext(),
                getPreferenceKey(),
                identifier == 200,
                new HashSet())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                showItems((List) value);
            }

            public void showItems(List value) {
                adapter.setItems(value);
            }

            @Override
            public void onSubscribe(Disposable sub) {
                // Kept so onDestroy can dispose a pending load.
                subscription = sub;
            }

            @Override
            public void onError(Throwable e) {
                // Load errors are only logged, and the adapter keeps whatever items it already
                // had.
                TrLog.logThrowable(e);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_crazy_text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (item.getItemId() == R.id.action_select_crazy_text_save) {
            // Save writes the adapter's selection under the same key that getPreferenceKey chose
            // for loading, so reopening the screen reads back what was saved.
            if (identifier == 100) {
                PreferenceStore.putStringSet(
                        getApplicationContext(),
                        "_crazyTextSet",
                        adapter.getSelectedItems());
            } else {
                PreferenceStore.putStringSet(
                        getApplicationContext(),
                        "_editorDialogCrazyTextSet",
                        adapter.getSelectedItems());
            }
            // The result is set before finish so the calling screen receives it.
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
