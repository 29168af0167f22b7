/*
 * Lists ASCII emoticons loaded once by EmoticonLoader and filters them as the user types.
 * allEmoticons holds the full loaded list and filteredList is refilled on each edit. The adapter
 * is pointed at one list or the other, and a label with a count shows which one is displayed.
 * During loading a progress bar shows, then either the list or an error view; the ad banner
 * follows the pause, resume and view-destroy callbacks.
 */
package app.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import adapters.PhraseAdapter;

import ads.AdBannerHelper;

import app.text.generator.EmoticonLoader;
import app.ui.binding.AsciiEmoticonsBinding;
import app.util2.AppUtils;

import com.jalrorex.textrepeater.R;

import models.Emoticon;

import listeners.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class EmoticonListFragment extends BaseFragment {

    /**
     * Reused across edits: it is cleared and refilled on every change of the search text.
     */
    private final List<Emoticon> filteredList = new ArrayList<>();
    /**
     * Filled by the loader and empty until then, so a search typed before the load finishes finds
     * nothing.
     */
    private final List<Emoticon> allEmoticons = new ArrayList<>();
    /**
     * Created with the fragment rather than with the view, so the same adapter instance is
     * attached again whenever the view is rebuilt.
     */
    private final PhraseAdapter adapter = new PhraseAdapter();
    private AdBannerHelper adHelper;
    private AsciiEmoticonsBinding binding;
    /**
     * Holds only the loader's subscription, which onDestroyView disposes.
     */
    private Disposable subscription;

    public static EmoticonListFragment newInstance() {
        return new EmoticonListFragment();
    }

    private void setupRecycler() {
        binding.rvAsciiEmoticons.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        binding.rvAsciiEmoticons.setAdapter(adapter);
    }

    /**
     * After any one of these three methods runs, exactly one of the list, error and loading views
     * is visible.
     */
    private void showContent() {
        binding.llEmoticons.setVisibility(View.VISIBLE);
        binding.errorView.errorContent.setVisibility(View.GONE);
        binding.pbContentLoading.setVisibility(View.GONE);
    }

    private void showError() {
        binding.llEmoticons.setVisibility(View.GONE);
        binding.errorView.errorContent.setVisibility(View.VISIBLE);
        binding.pbContentLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.llEmoticons.setVisibility(View.GONE);
        binding.errorView.errorContent.setVisibility(View.GONE);
        binding.pbContentLoading.setVisibility(View.VISIBLE);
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

        // Created here because it needs binding views that exist only after onCreateView.
        adHelper = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
        adHelper.load();

        setupRecycler();
        showLoading();

        EmoticonLoader
                .load(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(Object value) {
                        showItems((List) value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError();
                        // The error view's button does not reload the list; it passes the captured
                        // throwable to handleError.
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

                    public void showItems(List value) {
                        // allEmoticons belongs to the fragment and outlives the view. Clearing it
                        // before addAll keeps a reload after the view is rebuilt from duplicating
                        // entries.
                        allEmoticons.clear();
                        allEmoticons.addAll(value);
                        showContent();
                        binding.tvSearchResultLabel.setText(getString(R.string.lbl_total_emoticons));
                        binding.tvSearchResult.setText(String.valueOf(allEmoticons.size()));
                        // The label, count and adapter start on the full list; the watcher below
                        // switches them to filteredList once text is entered.
                        adapter.setItems(allEmoticons);
                    }
                });

        // Filters on the main thread on every edit, with no debounce, scanning all of allEmoticons
        // each time.
        binding.edInputText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable != null) {
                    String searchString = editable.toString();
                    filteredList.clear();
                    // An empty search restores the full list and the total label instead of
                    // showing zero matches.
                    if (!TextUtils.isEmpty(searchString)) {
                        for (int i = 0; i < allEmoticons.size(); i++) {
                            // The search text is lowercased before it reaches Emoticon.matches, so
                            // typing Smile tests each emoticon with smile; matches decides what
                            // counts as a hit.
                            if (allEmoticons.get(i).matches(searchString.toLowerCase())) {
                                filteredList.add(allEmoticons.get(i));
                            }
                        }
                        // The adapter is given the filteredList instance itself, which the next
                        // edit clears and refills.
                        adapter.setItems(filteredList);
                        binding.tvSearchResultLabel.setText(getString(R.string.lbl_search_result));
                        binding.tvSearchResult.setText(String.valueOf(filteredList.size()));
                    } else {
                        adapter.setItems(allEmoticons);
                        binding.tvSearchResultLabel.setText(getString(R.string.lbl_total_emoticons));
                        binding.tvSearchResult.setText(String.valueOf(allEmoticons.size()));
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = AsciiEmoticonsBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels the load if it is still running; disposeSubscription skips a null or already
        // disposed value.
        disposeSubscription(subscription);
        adHelper.destroy();
        super.onDestroyView();
    }


}
