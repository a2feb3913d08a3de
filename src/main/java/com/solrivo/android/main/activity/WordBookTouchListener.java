/*
 * Records where each touch on the word book list lands, so the activity's touchPoint holds the
 * latest coordinates, without taking over any gesture.
 */
package com.solrivo.android.main.activity;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

final class WordBookTouchListener implements RecyclerView.OnItemTouchListener {
    final WordBookActivity activity;

    WordBookTouchListener(WordBookActivity a) { activity = a; }
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv,
                                               MotionEvent e) {
        activity.touchPoint.set(e.getX(), e.getY());
        // Returning false never intercepts, so onTouchEvent is not called for this listener and
        // the list's own scrolling and clicks proceed normally.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv,
                                                 MotionEvent e) {

    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(
            boolean disallow) {

    }
}
