/*
 * Builds and shows the history-item popup on the UI thread, anchored to the task's view. Items are
 * removed and retitled to suit the dictionary's current menu page mode and whether the word is a
 * favourite.
 */
package com.solrivo.android.main.activity;

import androidx.appcompat.widget.PopupMenu;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

final class PopupMenuRunnable implements Runnable {

    final boolean isFavorite;

    final PopupMenuTask task;

    @Override
    public final void run() {
        PopupMenu popup = Util.createPopupMenu(task.dictionary, task.anchorView);
        popup.setOnMenuItemClickListener(task.dictionary);
        popup.getMenuInflater().inflate(R.menu.history_item, popup.getMenu());
        // In words mode both favourite items and the history delete item are removed, so the next
        // branch has nothing left to do there.
        if (task.dictionary.menuPage.getMode() == DictionaryActivity.MODE_WORDS) {
            popup.getMenu().removeItem(R.id.add_favorites);
            popup.getMenu().removeItem(R.id.del_favorites);
            popup.getMenu().removeItem(R.id.del_history);
        }
        if (task.dictionary.menuPage.getMode() != DictionaryActivity.MODE_WORDS) {
            // Outside words mode only one favourite action stays: remove if the word is already a
            // favourite, add otherwise.
            if (isFavorite) {
                popup.getMenu().removeItem(R.id.add_favorites);
            } else {
                popup.getMenu().removeItem(R.id.del_favorites);
            }
        }
        popup.getMenu().findItem(R.id.add_update).setTitle("Modify Word");
        // Only text and log modes retitle the delete item; other modes keep its menu title.
        if (task.dictionary.menuPage.getMode() == DictionaryActivity.MODE_TEXT) {
            popup.getMenu().findItem(R.id.del_history).setTitle("Delete Text");
        } else if (task.dictionary.menuPage.getMode() == DictionaryActivity.MODE_LOG) {
            popup.getMenu().findItem(R.id.del_history).setTitle("Delete Log");
        }
        try {
            // A failure to show the popup is only logged.
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PopupMenuRunnable(PopupMenuTask task, boolean isFavorite) {
        this.task = task;
        this.isFavorite = isFavorite;
    }
}
