package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * One word of a text: a tap or a long press hands the word to the listeners as the view's tag.
 */
public final class WordClickSpan extends ClickableSpan {
    final String word;
    final View.OnClickListener clickListener;
    final View.OnLongClickListener longClickListener;

    public WordClickSpan(String word, View.OnClickListener clickListener,
            View.OnLongClickListener longClickListener) {
        this.word = word;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View widget) {
        // The tag is set before the listener runs, so the listener reads the word from it. The tag
        // stays on the view afterwards.
        widget.setTag(word);
        // The click listener must not be null; only the long-click one may be.
        clickListener.onClick(widget);
    }

    /**
     * Called by WordMovementMethod when a press is held. With no long-click listener it returns
     * false, so the release still counts as a tap.
     */
    public boolean onLongClick(View widget) {
        widget.setTag(word);
        return longClickListener != null && longClickListener.onLongClick(widget);
    }

    /**
     * Not calling super skips the underline and link colour that ClickableSpan would apply.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        // Words read as plain text, not as links.
    }
}
