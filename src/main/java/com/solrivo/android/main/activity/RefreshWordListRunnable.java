/*
 * Refreshes the dictionary's word list after an update. A filtered list is filtered again by the
 * updated word; otherwise the list shows the entry UpdateWordTask loaded before posting this.
 */
package com.solrivo.android.main.activity;

import model.WordEntry;

final class RefreshWordListRunnable implements Runnable {
    final WordEntry entry;

    final UpdateWordTask updater;

    RefreshWordListRunnable(UpdateWordTask updater, WordEntry entry) {
        this.updater = updater;
        this.entry = entry;
    }

    @Override
    public final void run() {
        if (updater.dictionary.wordList.isFiltered()) {
            updater.dictionary.wordList.filter(updater.word);
        } else {
            updater.dictionary.wordList.showEntry(this.entry);
        }
    }
}
