/*
 * Builds random text of a requested length as an RxJava stream of RepeatMessage chunks.
 * createRandomText first splits the count into one or four parts, reporting each part's size to
 * the ProgressDialog, then flatMaps each part onto its own cached thread pool, where items drawn
 * from the selected source are gathered into chunks of at least 600 characters. Because flatMap
 * merges the parts, chunks from different parts can interleave. loadWordList separately loads the
 * word list from an encrypted asset named in remote config, on the io scheduler.
 */
package app.text.generator;

import android.content.Context;

import com.jalrorex.textrepeater.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.RemoteConfig;
import dialogs.ProgressDialog;
import io.reactivex.rxjava3.functions.Function;
import models.RandomizeOptions;
import models.RepeatMessage;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util2.AppUtils;

public abstract class RandomTextFactory {

    /**
     * One Random shared by every part worker, and those workers may run on different threads at
     * the same time.
     */
    private static final Random random = new Random();

    /**
     * Splits the request into at most four parts and emits one RepeatMessage per part. Each part
     * is then turned into text chunks on its own executor.
     */
    public static Observable createRandomText(final ProgressDialog progress, final RandomizeOptions settings) {
        // split request into parts
        return Observable.create(new ObservableOnSubscribe<RepeatMessage>() {
            @Override
            public void subscribe(ObservableEmitter<RepeatMessage> emitter) {
                int step1 = 0;
                int step4 = 0;
                // Counts below 2400 go out as one part; larger counts are split into four parts so
                // they can be generated in parallel.
                if (settings.getRepeatCount() < 2400) {
                    if (emitter.isDisposed()) {
                        return;
                    }

                    // The total is set before any part is emitted, so the dialog has the full size
                    // before any step is reported.
                    progress.setTotal(settings.getRepeatCount());

                    step1 = settings.getRepeatCount();

                    progress.setStep1(step1);
                    emitter.onNext(new RepeatMessage(1, step1));
                }
                else {
                    // Example for 5000: count 8, rem 200, q 2, r 0, so parts 1 to 3 get 1200 each
                    // and part 4 gets 0 + 1200 + 200 = 1400, summing to 5000.
                    int count = settings.getRepeatCount() / 600;
                    int rem = settings.getRepeatCount() % 600;
                    int q = count / 4;
                    int r = count % 4;

                    step1 = q * 600;
                    // Part 4 also takes the leftover whole blocks r and the sub-block remainder
                    // rem, so the four parts always add up to the requested count.
                    step4 = r * 600 + step1 + rem;

                    if (emitter.isDisposed()) {
                        return;
                    }

                    progress.setTotal(settings.getRepeatCount());

                    progress.setStep1(step1);
                    emitter.onNext(new RepeatMessage(1, step1));

                    progress.setStep2(step1);
                    emitter.onNext(new RepeatMessage(2, step1));

                    progress.setStep3(step1);
                    emitter.onNext(new RepeatMessage(3, step1));

                    progress.setStep4(step4);
                    emitter.onNext(new RepeatMessage(4, step4));
                }

                // Completes only the splitting stream; the flatMap result completes once every
                // part stream has completed as well.
                emitter.onComplete();
            }
        })
               .flatMap(new Function<RepeatMessage, ObservableSource<RepeatMessage>>() {
                   @Override
                   public ObservableSource<RepeatMessage> apply(final RepeatMessage message) {
                       return Observable.create(new ObservableOnSubscribe<RepeatMessage>() {
                           @Override
                           public void subscribe(ObservableEmitter<RepeatMessage> emitter) {
                               // Each source is read once per part; a null source gets a length of
                               // 0 and its branch below is skipped by the null check.
                               String letters = settings.getAlphabet();
                               int lettersCount = letters == null ? 0 : letters.length();
                               List<String> words = settings.getWords();
                               // The word list must be non-null even when emoji is not selected,
                               // because size is called on it unconditionally.
                               int wordsCount = words.size();
                               String digits = settings.getDigits();
                               int digitsCount = digits == null ? 0 : digits.length();
                               String alphanumeric = settings.getAlphanumeric();
                               int alphanumericCount = alphanumeric == null ? 0 : alphanumeric.length();
                               String symbols = settings.getSpecialSymbols();
                               int symbolsCount = symbols == null ? 0 : symbols.length();

                               // count is the number of items in the current chunk; it is reported
                               // as that chunk's progress and reset together with the buffer.
                               int count = 0;

                               StringBuilder sb = new StringBuilder();
                               char c;
                               for (int i = 0; i < message.getProgress(); i++) {
                                   count++;

                                   // Branches are tried in this order and only the first selected
                                   // one appends an item per iteration; if none matches, nothing
                                   // is appended but count still rises.
                                   if (settings.isAlphabetSelected() && letters != null) {
                                       // An empty alphabet makes nextInt(0) throw
                                       // IllegalArgumentException; the same holds for an empty
                                       // source string or word list in the branches below.
                                       c = letters.charAt(random.nextInt(lettersCount));
                                       sb.append(c);
                                   } else if (settings.isAsciiSelected()) {
                                       // 33 to 126, to exclude SPACE character
                                       c = (char)(random.nextInt(94) + 33);
                                       sb.append(c);
                                   } else if (settings.isDigitsSelected() && digits != null) {
                                       c = digits.charAt(random.nextInt(digitsCount));
                                       sb.append(c);
                                   } else if (settings.isSpecialSymbolsSelected() && symbols != null) {
                                       c = symbols.charAt(random.nextInt(symbolsCount));
                                       sb.append(c);
                                   } else if (settings.isEmojiSelected()) {
                                       // Appends a whole word, so one iteration can add several
                                       // characters.
                                       sb.append(words.get(random.nextInt(wordsCount)));
                                   } else if (settings.isAlphanumericSelected() && alphanumeric != null) {
                                       c = alphanumeric.charAt(random.nextInt(alphanumericCount));
                                       sb.append(c);
                                   }

                                   // A chunk closes as soon as it reaches 600 characters; with
                                   // multi-character words it can run past 600.
                                   if (sb.length() >= 600) {
                                       String subText = sb.toString();

                                       RepeatMessage subMsg = message.createMessage();
                                       subMsg.setText(subText);
                                       subMsg.setProgress(count);

                                       if (!emitter.isDisposed()) {
                                           emitter.onNext(subMsg);
                                       }

                                       sb = new StringBuilder();
                                       count = 0;
                                   }

                                   // Checked after each item, so a disposed subscription stops
                                   // generation early.
                                   if (emitter.isDisposed()) {
                                       break;
                                   }
                               }

                               // Flushes the last partial chunk; for example, a part of 1000
                               // single characters yields chunks of 600 and 400.
                               if (sb.length() > 0) {
                                   String subText = sb.toString();

                                   RepeatMessage subMsg = message.createMessage();
                                   subMsg.setText(subText);
                                   subMsg.setProgress(count);

                                   if (!emitter.isDisposed()) {
                                       emitter.onNext(subMsg);
                                   }
                               }

                               if (!emitter.isDisposed()) {
                                   emitter.onComplete();
                               }
                           }
                       })
                              .subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
                   }
               });
    }

    /**
     * Emits an empty list when remote config has no emoji base or the asset cannot be opened; read
     * and parse failures go to onError instead.
     */
    public static Single loadWordList(final Context context) {
        return Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(SingleEmitter<List<String>> emitter) {
                try {
                    List<String> list = new ArrayList<String>();

                    JSONObject emojiBase = RemoteConfig.getEmojiBase();

                    if (emojiBase != null) {
                        String content = readWordsFile(context, emojiBase);

                        if (content != null) {
                            JSONArray array = new JSONArray(content);

                            for (int s = 0; s < array.length(); s++) {
                                JSONObject object = array.getJSONObject(s);

                                // Each array element is an object whose "e" field holds one entry.
                                String entry = object.getString("e");
                                list.add(entry);
                            }
                        }
                    }

                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(list);
                    }
                }
                catch (Exception ex) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }
            }

            // The asset path is the assets_files string resource plus the "sfw" field plus ".zip";
            // the "pd" field is decoded and passed to decryptStream along with the opened stream.
            public String readWordsFile(Context context, JSONObject emojiBase) throws JSONException {
                InputStream in = AppUtils.openAsset(
                        context,
                        context.getString(R.string.assets_files) + emojiBase.getString("sfw") + ".zip"
                );

                if (in != null) {
                    String pd = RemoteConfig.decodeString(emojiBase.getString("pd"));

                    return RemoteConfig.decryptStream(in, pd);
                }

                return null;
            }
        })
               .subscribeOn(Schedulers.io());
    }
}
