/*
 * Reloads the dictionary's history list on the UI thread after UpdateWordTask changes a meaning
 * that appears there.
 */
package com.solrivo.android.main.activity;

final class RefreshHistoryRunnable implements Runnable {

    final UpdateWordTask updater;

    RefreshHistoryRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        updater.dictionary.refreshHistory();
    }
}
