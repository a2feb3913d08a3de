/*
 * Switches the current item's favourite state.
 */
package app.quiz;

import android.view.View;

import com.solrivo.android.main.utility.Util;

import model.WordItem;

/**
 * Adds the current word to the favourites or takes it out of them.
 */
final class FavoriteClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    FavoriteClickListener(WordListAdapter.MeaningHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final WordListAdapter adapter = holder.adapter;
        final WordItem item = adapter.getCurrentItem();
        // A tap with no current item does nothing.
        if (item == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The write runs on a worker thread and passes the opposite of the item's current
                // favourite flag.
                Util.setFavorite(adapter.context, item.getWord(), item.getDetail(), !item.isFavorite());
            }
        }).start();
    }
}
