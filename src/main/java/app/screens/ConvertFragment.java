/*
 * Rewrites typed text character by character through a JSON character map picked from a spinner,
 * then lists the mapped pieces and shows their total UTF-8 size. onViewCreated sets up the ad
 * banner, the output list and the copy and share buttons, then fills the spinner. It builds an
 * Observable that emits a ConversionRequest when the text changes or a spinner item is picked;
 * picking an item first loads its map into the shared charMap field. convert handles each request
 * on a worker thread and showResult applies it on the main thread. onDestroyView clears that
 * subscription before the views are released.
 */
package app.screens;

import adapters.JsonArrayAdapter;
import adapters.StringListAdapter;
import ads.AdBannerHelper;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.config.RemoteConfig;
import app.repeater.TextStyler;
import app.ui.binding.BoldLettersBinding;
import com.jalrorex.textrepeater.R;
import app.format.SizeFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import listeners.SimpleTextWatcher;
import models.ConversionRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util2.AppUtils;
import app.util2.TrLog;

public class ConvertFragment extends BaseFragment {
  private BoldLettersBinding binding;
  private AdBannerHelper adManager;
  private StringListAdapter outputAdapter;
  /**
   * Written on the main thread by the spinner listener and read on a worker thread in convert, so
   * volatile makes a newly loaded map visible there. While it is null, toRequest emits nothing.
   */
  private volatile JSONObject charMap = null;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public static ConvertFragment newInstance() {
    ConvertFragment fragment = new ConvertFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * The asset path is the R.string.assets_files prefix, then the item's "sfw" string, then ".zip";
   * for a prefix P and "sfw" of "a" that is P + "a.zip". The method returns null when the asset
   * cannot be opened or decryptStream gives null. A JSONException is thrown when a key is missing
   * or the text is not a JSON object.
   */
  public static JSONObject loadMap(Context context, JSONObject item) throws JSONException {
    String assetPath = context.getString(R.string.assets_files) + item.getString("sfw") + ".zip";
    InputStream in = AppUtils.openAsset(context, assetPath);
    if (in != null) {
      String key = RemoteConfig.decodeString(item.getString("pd"));
      String decrypted = RemoteConfig.decryptStream(in, key);
      if (decrypted != null) {
        return new JSONObject(decrypted);
      }
    }
    return null;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = BoldLettersBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // adManager is created in onViewCreated, which runs before onResume and onPause, so these
    // calls find it set.
    adManager.pause();
    super.onPause();
  }


  @Override
  public void onResume() {
    super.onResume();
    adManager.resume();
  }

  private void copyOutput(@NonNull View v) {
    // The adapter joins its parts into one string, which is trimmed before copying; shareOutput
    // does the same before sharing.
    String outContent = outputAdapter.joinText();
    AppUtils.copyToClipboard(requireContext(), outContent.trim());
  }

  private void shareOutput(@NonNull View v) {
    String outContent = outputAdapter.joinText();
    AppUtils.shareText(requireContext(), outContent.trim());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //AdBanner helper
    adManager = new AdBannerHelper(requireContext(), binding.rlAdContainer, binding.adView, binding.shimmerView);
    adManager.load();
    outputAdapter = new StringListAdapter();
    binding.rvContentOutput.setAdapter(outputAdapter);
    binding.iBtnClipBoard.setOnClickListener(this::copyOutput);
    binding.iBtnShare.setOnClickListener(this::shareOutput);
    //Font types for the spinner
    try {
      // If reading or adapting the font list fails, the error is logged and the spinner has no
      // items. No map is then loaded, so no request is ever emitted.
      JSONArray mapArray = RemoteConfig.getBoldFont();
      binding.spSelectType.setAdapter(new JsonArrayAdapter(requireContext(), mapArray));
    } catch (Exception e) {
      TrLog.logException(e);
    }
    // The listeners are attached only when the chain below subscribes. Both call onNext from the
    // main thread and skip it once the emitter is disposed.
    Observable observable = Observable.create(new ObservableOnSubscribe() {
      @Override public void subscribe(@NonNull ObservableEmitter emitter) {

        binding.edText.addTextChangedListener(new SimpleTextWatcher() {
          @Override public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            ConversionRequest request = toRequest(editable);
            if (request != null) {
              if (!emitter.isDisposed()) {
                emitter.onNext(request);
              }
            }
          }
        });

        binding.spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
              JSONObject item = (JSONObject) parent.getItemAtPosition(position);
              // loadMap runs on the main thread here. If it throws, charMap keeps the previous
              // map. If it returns null, charMap becomes null and requests stop until another item
              // loads.
              charMap = loadMap(requireContext(), item);
              Editable editable = binding.edText.getText();
              ConversionRequest request = toRequest(editable);
              if (request != null) {
                if (!emitter.isDisposed()) {
                  emitter.onNext(request);
                }
              }
            } catch (Exception e) {
              TrLog.logException(e);
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

          }
        });

      }

      // No request until a character map is loaded
      ConversionRequest toRequest(Editable editable) {
        // Both null checks give null, so nothing is emitted. Otherwise the text is trimmed, e.g. "
        // ab " becomes "ab".
        if (editable == null || charMap == null) return null;
        return new ConversionRequest(editable.toString().trim());
      }
    });

    // switchMap drops a conversion still running when a newer request comes, so only the result
    // for the latest text and style reaches the views on the main thread.
    disposables.add(observable.switchMap(o -> convertAsync((ConversionRequest) o))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> showResult((ConversionRequest) o)));
  }

  private ObservableSource convertAsync(ConversionRequest request) {
    // Each request runs convert on its own scheduler. When switchMap gets a newer request, it
    // disposes the earlier inner Observable.
    return Observable.fromCallable(() -> convert(request)).subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
  }


  private ConversionRequest convert(ConversionRequest request) {
    String inText = request.getText();
    // One map for the whole text, even when another style is chosen meanwhile.
    final JSONObject charMap = this.charMap;
    char[] inputArray = inText.toCharArray();
    final List<String> outText = new ArrayList<>();
    StringBuilder linearText = new StringBuilder();
    // Characters with no key are dropped, and any exception on a character is logged and that
    // character skipped. For "ab" where only 'a' has a key, the parts are just a's value.
    for (int i = 0; i < inputArray.length; i++) {
      try {
        String key = TextStyler.findKey(inputArray[i], charMap);
        if (key != null) {
          String map = charMap.getString(key);
          linearText.append(map);
          outText.add(map);
        }
      } catch (Exception e) {
        TrLog.logException(e);
      }
    }
    //...linear byte length
    byte[] bytes = linearText.toString().getBytes(StandardCharsets.UTF_8);
    request.setByteLength(bytes.length);
    //..parts
    request.setParts(outText);
    return request;
  }

  private void showResult(ConversionRequest request) {
    try {
      outputAdapter.setItems(request.getParts());
      long byteLength = request.getByteLength();
      binding.tvOutputContentSize.setText(SizeFormatter.format(byteLength));

      // Only values above 1,500,000 show the warning: 1,500,001 shows it, while exactly 1,500,000
      // hides it.
      if (byteLength > 1_500_000) {
        binding.warningMsg.setVisibility(View.VISIBLE);
        binding.warningMsg.setText(getString(R.string.err_max_output_content_msg));
      } else {
        binding.warningMsg.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      TrLog.logException(e);
    }
  }


  @Override
  public void onDestroyView() {
    // Ends the text/spinner pipeline so no result is applied to the views once they are gone.
    if (!disposables.isDisposed()) {
      disposables.clear();
    }
    // Runs after the pipeline is cleared and before super, while the ad views still exist.
    adManager.destroy();
    super.onDestroyView();
  }
}
