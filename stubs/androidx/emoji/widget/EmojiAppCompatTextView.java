/*
 * Stand-in for androidx.emoji.widget.EmojiAppCompatTextView (the old emoji library, not served
 * here). AppCompat's text view already draws through emoji2, so this hands on to it.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {

    /**
     * Only constructor here; the library class has three.
     */
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
