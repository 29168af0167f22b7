/*
 * Translates typed text into emojis shown as a wrapping row of items. When the view is created it
 * loads the emoji catalogue with EmojiLoader while a progress bar shows, stores it in emojiList,
 * shows the content and seeds the input with a greeting. Edits to the input are debounced and
 * deduplicated, then handed to EmojiSearchTask on the io scheduler; its result list replaces the
 * adapter's items on the main thread. The copy, share and editor buttons all use
 * adapter.joinEmojis(), and the ad banner follows the pause, resume and view-destroy callbacks.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import adapters.EmojiPickerAdapter;

import ads.AdBannerHelper;

import app.repeater.ControlsBinder;
import app.text.generator.EmojiLoader;
import app.ui.binding.EmojiTranslatorBinding;
import app.util2.AppUtils;
import app.util2.CrashInfo;

import com.jalrorex.textrepeater.R;
import com.jalrorex.textrepeater.design.EditorAct;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import listeners.SimpleTextWatcher;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Every subscription added to subscriptions is disposed together in onDestroyView.
 */
public class EmojiTranslatorFragment extends BaseFragment {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Package-private because EmojiSearchTask reads its current items to reuse results for
     * unchanged words.
     */
    EmojiPickerAdapter adapter;
    /**
     * Filled by the loader's onSuccess and read by EmojiSearchTask; it stays null until the load
     * succeeds.
     */
    List emojiList;
    private EmojiTranslatorBinding binding;
    private ControlsBinder actionButtons;
    private AdBannerHelper adHelper;

    /**
     * Wraps one search in an Observable that runs the task on the io scheduler and emits its
     * single list. switchMap subscribes to a new one for each distinct text.
     */
    private ObservableSource searchEmojis(String searchString) {
        return Observable.fromCallable(new EmojiSearchTask(this, searchString)).subscribeOn(Schedulers.io());
    }

    private void showResults(List list) {
        adapter.setItems(list);
    }

    /**
     * The joined emojis are stored in CrashInfo before the EditorAct intent is built and passed to
     * startActivity.
     */
    private void onUseInEditorClick(View view) {
        CrashInfo.getInstance().setMessage(adapter.joinEmojis());
        Intent intent = new Intent(requireContext(), EditorAct.class);
        startActivity(intent);
    }

    private void onShareClick(View view) {
        AppUtils.shareText(binding.getRoot().getContext(), adapter.joinEmojis());
    }

    private void onCopyClick(View view) {
        AppUtils.copyToClipboard(binding.getRoot().getContext(), adapter.joinEmojis());
    }

    public static EmojiTranslatorFragment newInstance() {
        return new EmojiTranslatorFragment();
    }

    /**
     * FlexboxLayoutManager with ROW direction lays the items out left to right and wraps them onto
     * new lines, so the emoji items flow like text.
     */
    private void setupRecycler() {
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvLayout.setLayoutManager(layoutManager);
        adapter = new EmojiPickerAdapter();
        binding.rvLayout.setAdapter(adapter);
    }

    private void setupActions() {
        actionButtons.setEditClickListener(this::onUseInEditorClick);
        actionButtons.setShareClickListener(this::onShareClick);
        actionButtons.setCopyClickListener(this::onCopyClick);
    }

    /**
     * After any one of these three methods runs, exactly one of the content, error and loading
     * views is visible.
     */
    private void showContent() {
        binding.llEmojiTranslator.setVisibility(View.VISIBLE);
        binding.errorView.errorContent.setVisibility(View.GONE);
        binding.pbContentLoading.setVisibility(View.GONE);
    }

    private void showError() {
        binding.llEmojiTranslator.setVisibility(View.GONE);
        binding.errorView.errorContent.setVisibility(View.VISIBLE);
        binding.pbContentLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.llEmojiTranslator.setVisibility(View.GONE);
        binding.errorView.errorContent.setVisibility(View.GONE);
        binding.pbContentLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing the text fires the text watcher. After the debounce, the empty text splits into
        // one empty word, so the list shrinks to a single item.
        if (item.getItemId() == R.id.action_emoji_translator_clear) {
            binding.edText.setText("");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adHelper.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Created here because it needs the binding's views, which exist only after onCreateView.
        adHelper = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adHelper.load();

        // No ResultPanel is attached here. Only the share panel is used, and its size is
        // hidden.
        actionButtons = new ControlsBinder(binding.layoutShare, null);
        actionButtons.setSizeVisibility(View.GONE);
        actionButtons.setEditButtonVisibility(View.VISIBLE);

        // Must run before the search stream below is subscribed, since EmojiSearchTask and
        // showResults both use adapter.
        setupRecycler();
        setupActions();
        showLoading();
        // The result is delivered through the main-thread scheduler, after this method has
        // attached the text watcher below. The greeting set in showItems therefore goes through
        // the same debounced search as typed text.
        EmojiLoader
                .load(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets onDestroyView cancel a load that is still
                        // running.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        showItems((List) value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError();
                        // The error view's button does not reload the catalogue; it passes the
                        // captured throwable to handleError.
                        binding.errorView.retryButton.setOnClickListener(v -> handleError(throwable, v));
                    }

                    // Sends an issue report for the failure, or shows the
                    // err_some_think_wrong_restart_app toast when no throwable was given.
                    private void handleError(Throwable throwable, View v) {
                        if (throwable != null) {
                            AppUtils.sendIssueReport(requireContext(), throwable);
                        } else {
                            AppUtils.showLongToastResource(requireContext(), R.string.err_some_think_wrong_restart_app);
                        }
                    }

                    // emojiList is set before the text changes, so the search started by the
                    // greeting finds the catalogue.
                    public void showItems(List value) {
                        emojiList = value;
                        showContent();
                        binding.edText.setText(getString(R.string.hello));
                        binding.edText.requestFocus();
                    }
                });

        // Emits the typed text so the translation can be debounced
        Observable textChanges = Observable.create(emitter -> binding.edText.addTextChangedListener(new SimpleTextWatcher() {
            // Observable.create attaches this watcher when the stream is subscribed, which happens
            // once, at the end of onViewCreated.
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Null edits are skipped, and nothing is emitted once emitter.isDisposed() returns true.
                if (editable != null && !emitter.isDisposed()) {
                    // Each edit emits the whole current text. debounce waits until 1000 ms pass
                    // with no new edit. distinctUntilChanged then drops a text equal to the one
                    // last searched, so adding an x to hello and deleting it within a second
                    // starts no search.
                    emitter.onNext(editable.toString());
                }
            }
        }));
        // Each search result replaces the adapter's items through showResults; switchMap drops a
        // search still running when a newer text comes.
        Observable translatorEmojiSearch = textChanges
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(data -> searchEmojis((String) data))
                .observeOn(AndroidSchedulers.mainThread());

        // This is added to subscriptions alongside the loader, so onDestroyView disposes both.
        subscriptions.add(translatorEmojiSearch.subscribe(value -> showResults((List) value)));
    }

    /**
     * setHasOptionsMenu lets this fragment's menu, including its clear action, join the host's
     * options menu.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.emoji_translator_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated here so that onViewCreated can read its views.
        binding = EmojiTranslatorBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing the composite cancels both the catalogue load and the search stream. RxJava
        // also disposes at once anything added to a CompositeDisposable after it has been
        // disposed.
        disposeSubscription(subscriptions);
        adHelper.destroy();
        super.onDestroyView();
    }

}
