/*
 * Renders the input text in every style of a loaded style list, one CrazyTextItem per style, shown
 * through a WordAdapter. loadCrazyTexts fetches the styles through CrazyTextLoader into
 * crazyTexts, then sets the edit text again so the text watcher fires. Text changes are debounced,
 * turned into items by applyCrazyText on a worker thread, and put into the adapter on the main
 * thread. The options menu opens SelectCrazyTextAct through launcher, and an OK result reloads the
 * styles. Every subscription is collected in disposables, which onDestroyView clears.
 */
package app.screens;

import adapters.WordAdapter;
import ads.AdBannerHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.repeater.TextStyler;
import app.text.generator.CrazyTextLoader;
import app.ui.binding.CrazyTextBinding;
import com.jalrorex.textrepeater.R;
import com.jalrorex.textrepeater.design.SelectCrazyTextAct;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import listeners.SimpleTextWatcher;
import models.CrazyTextItem;
import org.json.JSONException;
import org.json.JSONObject;
import app.util2.TrLog;

public class CrazyTextFragment extends BaseFragment {
  private CrazyTextBinding binding;
  private WordAdapter adapter;
  private AdBannerHelper adManager;
  private ActivityResultLauncher launcher;
  /**
   * Holds JSONObject styles. It is set on the main thread in applyTexts and read on a worker
   * thread in applyCrazyText, and stays null until the first load succeeds.
   */
  private List crazyTexts;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public static CrazyTextFragment newInstance() {
    return new CrazyTextFragment();
  }

  /**
   * Any result code other than RESULT_OK leaves the current styles unchanged.
   */
  private void onCrazyTextAdded(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      loadCrazyTexts();
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.action_crazy_text_add_item) {
      Intent intent = new Intent(requireContext(), SelectCrazyTextAct.class);
      intent.putExtra("_crazyTextIdentifier", 100);
      // The launched activity's result comes back to onCrazyTextAdded through the launcher
      // registered in onViewCreated.
      launcher.launch(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Reads "name", "id" and "hasMap" from each style. A missing key throws, and the JSONException
   * fails the whole pass, reaching the observer's onError, which logs it and ends the stream.
   * Styles with a map are applied by TextStyler.replaceCharsWithJson.
   */
  private List applyCrazyText(String text) throws JSONException {
    List items = new ArrayList();
    if (crazyTexts == null || crazyTexts.isEmpty()) return items;
    for (Object object : crazyTexts) {
      JSONObject style = (JSONObject) object;
      CrazyTextItem item = new CrazyTextItem();
      item.setName(style.getString("name"));
      item.setId(style.getString("id"));
      if (style.getBoolean("hasMap")) {
        item.setOutput(TextStyler.replaceCharsWithJson(text, style));
      } else {
        // Styles without a map are matched on fixed ids. An unmatched id still adds the item, only
        // without setting its output.
        switch (item.getId()) {
          case "64bb7cd47f9f38028377b248":
            item.setOutput(TextStyler.alternateCase(text, 1));
            break;
          case "64bb7cc57f9f38028377b247":
            item.setOutput(TextStyler.alternateCase(text, 0));
            break;
          case "64bb7c577f9f38028377b246":
            item.setOutput(TextStyler.flipReversed(text));
            break;
          case "64bb78527f9f38028377b245":
            item.setOutput(TextStyler.flipText(text));
            break;
          case "64bbe2f77f9f38028377b24b":
            // Both case changes use the device's default locale, so the results can differ between
            // locales.
            item.setOutput(text.toUpperCase(Locale.getDefault()));
            break;
          case "64bbe3317f9f38028377b24c":
            item.setOutput(text.toLowerCase(Locale.getDefault()));
            break;
          default:
            break;
        }
      }
      items.add(item);
    }
    return items;
  }

  private ObservableSource applyCrazyTextAsync(String request) {
    // Same worker pattern as the ConvertFragment conversion: switchMap disposes the earlier pass
    // when newer text arrives.
    return Observable.fromCallable(() -> applyCrazyText(request)).subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = CrazyTextBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    adManager.pause();
    super.onPause();
  }


  @Override
  public void onResume() {
    super.onResume();
    adManager.resume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //AdBanner helper
    adManager = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
    adManager.load();
    adapter = new WordAdapter();
    binding.rvCrazyText.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
    binding.rvCrazyText.setAdapter(adapter);
    launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCrazyTextAdded);
    // The styles come back through observeOn on the main thread, after onViewCreated has returned
    // and the text watcher below is attached. Setting the text in applyTexts therefore triggers
    // the first render.
    loadCrazyTexts();

    Observable observable = Observable.create(new ObservableOnSubscribe() {
      @Override public void subscribe(@NonNull ObservableEmitter emitter) {

        binding.edInputText.addTextChangedListener(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (!emitter.isDisposed()) {
              if (editable != null) {
                emitter.onNext(editable.toString());
              }
            }
          }
        });
      }

    });

    // Rendering waits for 1000 ms without edits, so a burst of typing gives one pass. switchMap
    // drops a pass still running when a newer one starts, so only the latest text is shown.
    observable.debounce(1000, TimeUnit.MILLISECONDS)
        .switchMap(o -> applyCrazyTextAsync((String) o))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {

      @Override public void onComplete() {
      }

      public void updateAdapter(List o) {
        adapter.setItems(o);
      }

      @Override public void onSubscribe(@NonNull Disposable d) {
        // Collected so destroying the view cancels this subscription.
        disposables.add(d);
      }

      @Override public void onNext(@NonNull Object o) {
        updateAdapter((List) o);
      }

      @Override public void onError(@NonNull Throwable e) {
        TrLog.logThrowable(e);
      }
    });
  }

  private void loadCrazyTexts() {
    // Passes the string key "_crazyTextSet" and an empty set to the loader.
    CrazyTextLoader.load(requireContext(), "_crazyTextSet", new HashSet<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
      @Override public void onSubscribe(@NonNull Disposable d) {
        disposables.add(d);
      }

      @Override public void onSuccess(@NonNull Object values) {
        applyTexts((List) values);
      }

      public void applyTexts(List values) {
        crazyTexts = values;
        CharSequence cs = binding.edInputText.getText();
        // Null or empty text is replaced by R.string.hello. Otherwise the same text is set again
        // only to fire the watcher with the new styles. In both cases the cursor goes to the end,
        // e.g. position 3 for "abc".
        if (cs == null || cs.toString().isEmpty()) {
          String helloStr = getString(R.string.hello);
          binding.edInputText.setText(helloStr);
          binding.edInputText.setSelection(helloStr.length());
        } else {
          binding.edInputText.setText(cs.toString());
          binding.edInputText.setSelection(cs.length());
        }
        binding.edInputText.requestFocus();
      }

      @Override public void onError(@NonNull Throwable e) {
        TrLog.logThrowable(e);
      }
    });

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called, and the add-item action never appears.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.crazy_text_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }


  @Override
  public void onDestroyView() {
    // clear disposes the subscriptions but keeps the container usable, so a recreated view can add
    // new ones. dispose would make later adds be disposed at once.
    if (!disposables.isDisposed()) {
      disposables.clear();
    }
    adManager.destroy();
    super.onDestroyView();
  }
}
