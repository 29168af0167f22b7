/*
 * FAQ screen. It reads a JSON asset whose path comes from a string resource, parses it into
 * FaqItem objects on a background thread, and shows them in a RecyclerView through PairAdapter.
 * The load runs as an RxJava Single, and its Disposable is kept so onDestroy can cancel a pending
 * load. Parse errors are only logged, which leaves the list without an adapter.
 */
package com.jalrorex.textrepeater.design;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.PairAdapter;

import app.ui.binding.FaqBinding;
import app.util2.AppUtils;
import app.util2.TrLog;

import com.jalrorex.textrepeater.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.FaqItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.Disposable;

public class FaqAct extends AppCompatActivity {

    private Disposable subscription;

    /**
     * Each array element must have string fields Q, A and I. A missing key throws JSONException,
     * which fails the whole list rather than skipping that item.
     */
    private List loadFaqItems(String assetFileName) throws JSONException {
        List items = new ArrayList();
        String json = AppUtils.readAsset(this, assetFileName);
        JSONArray jArray = new JSONArray(json);
        for (int i = 0; i < jArray.length(); ++i) {
            JSONObject jObj = jArray.getJSONObject(i);
            FaqItem item = new FaqItem();
            item.setQuestion(jObj.getString("Q"));
            item.setAnswer(jObj.getString("A"));
            item.setIcon(jObj.getString("I"));
            items.add(item);
        }
        return items;
    }

    private SingleSource fetchFaqItems(String assetFileName) {
        // The callable runs on a scheduler wrapping a cached thread pool created in this call, so
        // reading and parsing happen off the main thread.
        return Single.fromCallable(() -> loadFaqItems(assetFileName)).subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FaqBinding binding = FaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Wrapping the resource path in a Single lets flatMap start the background load. observeOn
        // then brings the result back to the main thread, where the RecyclerView may be changed.
        Single.just(getString(R.string.mapping_path_faq_list)).flatMap(this::fetchFaqItems).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                showItems((List) value);
            }

            public void showItems(List value) {
                binding.faqRecyclerView.setLayoutManager(new LinearLayoutManager(FaqAct.this));
                // The layout manager is set together with the adapter, so the list appears only
                // once items arrive.
                binding.faqRecyclerView.setAdapter(new PairAdapter(value));
            }

            @Override
            public void onSubscribe(Disposable sub) {
                // Stored so onDestroy can dispose it.
                subscription = sub;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged only, and no list is shown.
                TrLog.logThrowable(e);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        // Disposing stops results from reaching this observer, which holds the binding, after the
        // activity is gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}
