/*
 * Hides the quiz floating button while the list scrolls down and shows it while the list scrolls
 * up, ignoring small moves.
 */
package com.solrivo.android.main.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

final class FabScrollListener extends RecyclerView.OnScrollListener {
    final MCQActivity activity;
    final FloatingActionButton button;

    FabScrollListener(MCQActivity a, FloatingActionButton b) {
        activity = a;
        button = b;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a vertical delta larger than the activity's scrollThreshold counts; e.g. with a
        // threshold of 10, dy 12 hides, dy -12 shows and dy 10 does nothing.
        if (Math.abs(dy) > activity.scrollThreshold) {
            if (dy > 0) {
                button.hide(true);
            }
            else {
                button.show(true);
            }
        }
    }
}
