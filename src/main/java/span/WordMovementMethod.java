/*
 * Detects long presses on word spans by posting a delayed task on touch down and removing it on up
 * or cancel, and leaves ordinary taps to LinkMovementMethod. One static instance is shared by
 * every text view, and each getInstance call replaces its handler with the caller's.
 */
package span;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Routes taps on a text to its WordClickSpans, and presses held past the long-press timeout
 * (timed on the handler) to their long-click.
 */
public final class WordMovementMethod extends LinkMovementMethod {
    private static WordMovementMethod instance;
    private Handler handler;
    private Runnable pendingLongPress;
    private boolean longPressed;

    public static MovementMethod getInstance(Handler handler) {
        if (instance == null) {
            instance = new WordMovementMethod();
        }
        instance.handler = handler;
        return instance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Clears a flag left from an earlier gesture so this press starts fresh.
            longPressed = false;
            final WordClickSpan span = spanAt(widget, buffer, event);
            if (span != null) {
                pendingLongPress = new Runnable() {
                    @Override
                    public void run() {
                        // The span's answer decides whether the release that follows is swallowed.
                        longPressed = span.onLongClick(widget);
                    }
                };
                handler.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Releasing before the timeout removes the task, so the press stays a plain tap.
            handler.removeCallbacks(pendingLongPress);
            if (longPressed) {
                longPressed = false;
                // Consuming the release keeps LinkMovementMethod from also firing the span's click
                // after a long press.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static WordClickSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch point into layout coordinates: 120 px from the left with 16 px padding
        // and no scroll gives x 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        WordClickSpan[] spans = buffer.getSpans(offset, offset, WordClickSpan.class);
        return spans.length == 0 ? null : spans[0];
    }
}
