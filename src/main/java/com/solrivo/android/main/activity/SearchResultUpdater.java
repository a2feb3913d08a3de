/*
 * Applies one meaning lookup to the add/update form on the UI thread. It fills the meaning field,
 * then swaps which of the add and update buttons is enabled and styled as active.
 */
package com.solrivo.android.main.activity;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

final class SearchResultUpdater implements Runnable {
    final SearchTask task;
    final String result;

    @Override
    public final void run() {
        // Results from any task other than the watcher's latest are stale and dropped; latest is
        // null after blank input, so every result arriving after that is dropped.
        if (task != task.watcher.latest) {
            return;
        }
        // If setting the text fails, the buttons are left as they were.
        try {
            task.watcher.meaningInput.setText(result);
        } catch (Exception e) {
            return;
        }
        // A null result enables only Add, in the active style; any other result enables only
        // Update.
        if (result == null) {
            task.watcher.addButton.setEnabled(true);
            task.watcher.addButton.setBackground(task.watcher.dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
            task.watcher.updateButton.setEnabled(false);
            task.watcher.updateButton.setBackground(task.watcher.dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
            task.watcher.addButton.setTextColor(task.watcher.dictionary.getResources().getColor(R.color.white));
            task.watcher.updateButton.setTextColor(task.watcher.dictionary.getResources().getColor(Util.getThemeColor(task.watcher.dictionary, 1)));
            return;
        }
        task.watcher.addButton.setEnabled(false);
        task.watcher.updateButton.setEnabled(true);
        task.watcher.addButton.setBackground(task.watcher.dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
        task.watcher.updateButton.setBackground(task.watcher.dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
        task.watcher.addButton.setTextColor(task.watcher.dictionary.getResources().getColor(Util.getThemeColor(task.watcher.dictionary, 1)));
        task.watcher.updateButton.setTextColor(task.watcher.dictionary.getResources().getColor(R.color.white));
    }

    SearchResultUpdater(SearchTask task, String result) {
        this.task = task;
        this.result = result;
    }
}
