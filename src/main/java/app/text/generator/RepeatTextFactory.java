/*
 * Builds repeated text as an RxJava stream of RepeatMessage chunks, splitting the count the same
 * way as the random generator and reporting each part's size to the ProgressDialog. Each part runs
 * on its own cached thread pool, appending the text followed by a newline, a space or nothing, and
 * emits a chunk whenever the chunk reaches 600 characters.
 */
package app.text.generator;

import java.util.concurrent.Executors;

import dialogs.ProgressDialog;
import io.reactivex.rxjava3.functions.Function;
import models.RepeatMessage;
import models.RepeatSettings;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RepeatTextFactory {

    public static Observable createRepeatedText(final ProgressDialog progress, final RepeatSettings settings) {
        return Observable.create(new ObservableOnSubscribe<RepeatMessage>() {
            @Override
            public void subscribe(ObservableEmitter<RepeatMessage> emitter) {
                int step1 = 0;
                int step4 = 0;

                // Below 2400 a single part carries the whole count; at 2400 and above q is at
                // least 1, so each of the four parts is non-empty.
                if (settings.getCount() < 2400) {
                    if (emitter.isDisposed()) {
                        return;
                    }

                    progress.setTotal(settings.getCount());

                    step1 = settings.getCount();

                    progress.setStep1(step1);
                    emitter.onNext(new RepeatMessage(1, step1));
                }
                else {
                    // Example for 2500: count 4, rem 100, q 1, r 0, so parts 1 to 3 get 600 each
                    // and part 4 gets 0 + 600 + 100 = 700.
                    int count = settings.getCount() / 600;
                    int rem = settings.getCount() % 600;
                    int q = count / 4;
                    int r = count % 4;
                    step1 = q * 600;
                    step4 = r * 600 + step1 + rem;

                    if (emitter.isDisposed()) {
                        return;
                    }

                    progress.setTotal(settings.getCount());

                    progress.setStep1(step1);
                    emitter.onNext(new RepeatMessage(1, step1));

                    progress.setStep2(step1);
                    emitter.onNext(new RepeatMessage(2, step1));

                    progress.setStep3(step1);
                    emitter.onNext(new RepeatMessage(3, step1));

                    progress.setStep4(step4);
                    emitter.onNext(new RepeatMessage(4, step4));
                }

                emitter.onComplete();
            }
        })
               .flatMap(new Function<RepeatMessage, ObservableSource<RepeatMessage>>() {
                   @Override
                   public ObservableSource<RepeatMessage> apply(final RepeatMessage message) {
                       return Observable.create(new ObservableOnSubscribe<RepeatMessage>() {
                           @Override
                           public void subscribe(ObservableEmitter<RepeatMessage> emitter) {
                               String text = settings.getText();

                               String subText = "";

                               // count is the number of copies in the current chunk and becomes
                               // that chunk's progress value.
                               int count = 0;

                               for (int i = 0; i < message.getProgress(); i++) {
                                   count++;

                                   // A newline takes precedence when both newline and space are
                                   // set.
                                   if (settings.isNewLine()) {
                                       // concat builds a new string on each copy, so the work
                                       // grows with chunk length; chunks stay small because they
                                       // are cut at 600 characters.
                                       subText = subText.concat(text).concat("\n");
                                   }
                                   else {
                                       subText = subText.concat(text).concat(settings.isSpace() ? " " : "");
                                   }

                                   // A text of 600 or more characters makes every copy its own
                                   // chunk with progress 1; an empty text with no separator never
                                   // reaches 600 and produces no chunk at all.
                                   if (subText.length() >= 600) {
                                       RepeatMessage subMsg = message.createMessage();
                                       subMsg.setText(subText);
                                       subMsg.setProgress(count);

                                       if (!emitter.isDisposed()) {
                                           emitter.onNext(subMsg);
                                       }

                                       subText = "";
                                       count = 0;
                                   }

                                   if (emitter.isDisposed()) {
                                       break;
                                   }
                               }

                               // Sends the leftover copies; for example, 700 copies of a
                               // 9-character text plus a space give eleven chunks of 60 copies and
                               // a last chunk of 40.
                               if (subText.length() > 0) {
                                   RepeatMessage subMsg = message.createMessage();
                                   subMsg.setText(subText);
                                   subMsg.setProgress(count);

                                   if (!emitter.isDisposed()) {
                                       emitter.onNext(subMsg);
                                   }
                               }

                               // Completes this part only; the merged stream completes after all
                               // parts do.
                               if (!emitter.isDisposed()) {
                                   emitter.onComplete();
                               }
                           }
                       })
                              .subscribeOn(Schedulers.from(Executors.newCachedThreadPool()));
                   }
               });
    }
}
