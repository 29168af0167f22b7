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
import com.google.android.flexbox.FlexboxLayoutManager;

import watchers.SimpleTextWatcher;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every subscription added to subscriptions is disposed together in w0.
 */
public class EmojiTranslatorFragment extends BaseFragment {
    private final y6.a_2 subscriptions = new y6.a_2();
    EmojiPickerAdapter adapter;
    List emojiList;
    private EmojiTranslatorBinding binding;
    private ControlsBinder actionButtons;
    private AdBannerHelper adHelper;

    /**
     * The EmojiSearchTask translates the whole text, not just the word that changed.
     */
    private x6.f_2 searchEmojis(String searchString) {
        return x6.c_2.q(new EmojiSearchTask(this, searchString)).x(m7.a_2.e());
    }

    private void showResults(List list) {
        adapter.setItems(list);
    }

    /**
     * The joined emojis are stored in CrashInfo before the EditorAct intent is built and passed to
     * E1.
     */
    private void onUseInEditorClick(View view) {
        CrashInfo.getInstance().setMessage(adapter.joinEmojis());
        Intent intent = new Intent(r1(), EditorAct.class);
        E1(intent);
    }

    private void onShareClick(View view) {
        AppUtils.shareText(binding.getRoot().getContext(), adapter.joinEmojis());
    }

    private void onCopyClick(View view) {
        AppUtils.copyToClipboard(binding.getRoot().getContext(), adapter.joinEmojis());
    }

    public static EmojiTranslatorFragment newInstance() {
        EmojiTranslatorFragment fragment = new EmojiTranslatorFragment();
        return fragment;
    }

    private void setupRecycler() {
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(r1());
        layoutManager.e3(0);
        layoutManager.g3(0);
        binding.rvLayout.setLayoutManager(layoutManager);
        adapter = new EmojiPickerAdapter();
        binding.rvLayout.setAdapter(adapter);
    }

    private void setupActions() {
        // The stop slot of the shared controls is used for the use-in-editor action.
        actionButtons.setStopClickListener(this::onUseInEditorClick);
        actionButtons.setShareClickListener(this::onShareClick);
        actionButtons.setCopyClickListener(this::onCopyClick);
    }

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
    public boolean C0(MenuItem item) {
        // Clearing the field fires the text watcher, so the empty text goes through the same
        // delayed search.
        if (item.getItemId() == R.id.action_emoji_translator_clear) {
            binding.edText.setText("");
            return true;
        }
        return super.C0(item);
    }

    @Override
    public void E0() {
        adHelper.pause();
        super.E0();
    }

    @Override
    public void J0() {
        super.J0();
        adHelper.resume();
    }

    @Override
    public void N0(View view, Bundle bundle) {
        super.N0(view, bundle);

        adHelper = new AdBannerHelper(r1(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adHelper.load();

        // No ResultPanel is attached here. Only the share panel is used, and its spinner is
        // hidden.
        actionButtons = new ControlsBinder(binding.layoutShare, null);
        actionButtons.setSpinnerVisibility(View.GONE);
        actionButtons.setPanelVisibility(View.VISIBLE);

        setupRecycler();
        setupActions();
        showLoading();
        EmojiLoader
                .load(r1())
                .f(w6.c_2.e())
                .a(new x6.k_2() {
                    @Override
                    public void e(y6.c_2 d) {
                        subscriptions.a(d);
                    }

                    @Override
                    public void a(Object value) {
                        showItems((List) value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError();
                        // The retry button only reports the failure, or shows a toast when there
                        // is no throwable. It does not reload the list.
                        binding.errorView.retryButton.setOnClickListener(v -> handleError(throwable, v));
                    }

                    private void handleError(Throwable throwable, View v) {
                        if (throwable != null) {
                            AppUtils.sendIssueReport(r1(), throwable);
                        } else {
                            AppUtils.showLongToastResource(r1(), R.string.err_some_think_wrong_restart_app);
                        }
                    }

                    public void showItems(List value) {
                        // The list is stored before the sample text is set, because setting the
                        // text fires the watcher, and the search it starts reads emojiList.
                        emojiList = value;
                        showContent();
                        binding.edText.setText(T(R.string.hello));
                        binding.edText.requestFocus();
                    }
                });

        // Emits the typed text so the translation can be debounced
        x6.c_2 textWatcherObservable4 = x6.c_2.e(emitter -> binding.edText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Null edits are skipped, and nothing is emitted once emitter.b() returns true.
                if (editable != null && !emitter.b()) {
                    emitter.f(editable.toString());
                }
            }
        }));
        // Each search result replaces the adapter's items through showResults.
        x6.c_2 translatorEmojiSearch = textWatcherObservable4
                .f(1000L, TimeUnit.MILLISECONDS)
                .j()
                .c(data -> searchEmojis((String) data))
                .s(w6.c_2.e());

        // This is added to subscriptions alongside the loader, so w0 disposes both.
        subscriptions.a(translatorEmojiSearch.u(value -> showResults((List) value)));
    }

    @Override
    public void o0(Bundle bundle) {
        super.o0(bundle);
        z1(true);
    }

    @Override
    public void r0(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.emoji_translator_menu, menu);
        super.r0(menu, inflater);
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = EmojiTranslatorBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void t0() {
        adHelper.destroy();
        super.t0();
    }

    @Override
    public void w0() {
        disposeSubscription(subscriptions);
        super.w0();
    }

}
