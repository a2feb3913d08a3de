/*
 * Gives one option cell its tap feedback and selection: pressing tints it, lifting restores its
 * match or plain color, and a lift within 40 px of the press saves the cell's index under the
 * current page key and returns to page 0. The press origin is kept in the activity's shared downX
 * and downY, where -1 means no valid press.
 */
package com.solrivo.android.main.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.solrivo.android.main.utility.Prefs;

final class WordSearchTouchListener implements View.OnTouchListener {
    final WordSearchActivity activity;
    final int pressedColor;
    final int cellIndex;
    final int matchIndex;
    final int matchColor;

    /**
     * pc is the pressed tint, i is this cell's index, mi is the index drawn as matched, and mc is
     * that match color.
     */
    WordSearchTouchListener(WordSearchActivity a, int pc, int i, int mi, int mc) {
        activity = a;
        pressedColor = pc;
        cellIndex = i;
        matchIndex = mi;
        matchColor = mc;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(pressedColor);
            activity.downX = x;
            activity.downY = y;
        } else if (action == MotionEvent.ACTION_UP) {
            // The cell equal to matchIndex gets the match color back; the others go white.
            if (cellIndex ==  matchIndex) {
                v.setBackgroundColor(matchColor);
            } else {
                v.setBackgroundColor(Color.WHITE);
            }
            // A tap counts only if both offsets stay under 40 px and the press was not cancelled;
            // e.g. down at (100,100) and up at (130,95) saves, while a move to (145,100) would
            // already have reset the origin to -1.
            if (Math.abs(x - activity.downX) < 40 && Math.abs(y - activity.downY) < 40
                    && activity.downX != -1 && activity.downY != -1) {
                Prefs.putInt(activity, activity.currentPageKey, cellIndex);
                activity.changePage(0);
            }
            activity.downX = -1;
            activity.downY = -1;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moving 40 px or more on either axis cancels the tap and turns the cell white, even a
            // matched one.
            if (Math.abs(x - activity.downX) >= 40 || Math.abs(y - activity.downY) >= 40) {
                v.setBackgroundColor(Color.WHITE);
                activity.downX = -1;
                activity.downY = -1;
            }
        } else {
            // Other actions, such as cancel, restore the color but leave downX and downY
            // unchanged.
            if (cellIndex ==  matchIndex) {
                v.setBackgroundColor(matchColor);
            } else {
                v.setBackgroundColor(Color.WHITE);
            }
        }
        return false;
    }
}
