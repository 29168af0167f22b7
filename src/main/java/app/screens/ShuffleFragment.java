/*
 * Shows five rearranged versions of the text the user types. Edits and "shuffle again" taps feed
 * one Observable whose values are debounced by one second and handed to a ShuffleWorker on a
 * background thread. switchMap drops an earlier shuffle still running when newer text arrives, and
 * the resulting list is set on the adapter on the main thread. Setting the starting text after the
 * stream is built makes the first list appear without user input.
 */
package app.screens;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.R;

import adapters.ShuffleOptionsAdapter;

import app.ui.binding.ShuffleWordsBinding;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ads.AdBannerHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import listeners.SimpleTextWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util2.TrLog;

public class ShuffleFragment extends BaseFragment {

    private ShuffleWordsBinding binding;
    private ShuffleOptionsAdapter adapter;
    private AdBannerHelper adBanner;
    /**
     * The input stream's subscription, disposed in onDestroyView.
     */
    private Disposable disposable;

    public ShuffleFragment() {
    }

    /**
     * The empty text goes through the stream, and ShuffleWorker returns an empty list for it, so
     * the list clears after the debounce.
     */
    private void onClearClicked(View view) {
        binding.inputTextField.setText("");
    }

    /**
     * Wraps the worker so it runs on a new cached thread pool executor created for each call.
     */
    private ObservableSource shuffleInBackground(String text) {
        Callable callable = new ShuffleWorker(this, text);
        return Observable.fromCallable(callable).subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
    }


    public static ShuffleFragment newInstance() {
        return new ShuffleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ShuffleWordsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        adBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adBanner = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adBanner.load();

        binding.shuffleWordsList.addItemDecoration(new DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));

        adapter = new ShuffleOptionsAdapter();
        binding.shuffleWordsList.setAdapter(adapter);
        binding.btnClear.setOnClickListener(this::onClearClicked);
        // Emits the input text on every edit and on "shuffle again"
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter e) {

                binding.inputTextField.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // Once the stream is disposed, edits are ignored.
                        if (!e.isDisposed() && s != null) {
                            e.onNext(s.toString());
                        }
                    }
                });

                // Re-emits the current text unchanged; debounce does not drop repeated values, so
                // the same text is shuffled again.
                binding.btnShuffleAgain.setOnClickListener((v) -> {
                    Editable text = binding.inputTextField.getText();
                    if (!e.isDisposed() && text != null) {
                        e.onNext(text.toString());
                    }
                });

            }
        }).debounce(1000L, TimeUnit.MILLISECONDS)
                .switchMap(text -> shuffleInBackground((String) text))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the stream and its listeners stop feeding results after the view is
                // destroyed.
                disposable = d;
            }

            @Override
            public void onComplete() {

            }


            public void showItems(List items) {
                adapter.setItems(items);
            }

            @Override
            public void onNext(Object o) {
                // o is the five-string list returned by ShuffleWorker.call.
                showItems((List) o);
            }

            @Override
            public void onError(Throwable throwable) {
                // An error ends the stream, so later edits no longer produce new lists for this
                // view.
                TrLog.logThrowable(throwable);

            }
        });
        // Must run after subscribing: this edit fires the watcher and becomes the first value
        // shuffled.
        binding.inputTextField.setText(getString(R.string.lbl_shuffle_init_text));
    }

    @Override
    public void onDestroyView() {
        disposeSubscription(disposable);
        adBanner.destroy();
        super.onDestroyView();
    }
}
