package com.solrivo.android.main.activity;

import app.quiz.BaseSessionAdapter;

/**
 * Reloads the words-of-the-day page of the home so a changed meaning shows up there.
 */
final class RefreshWordOfDayRunnable implements Runnable {

    final UpdateWordTask updater;

    RefreshWordOfDayRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        HomeListPage page = updater.dictionary.wordsOfDayPage;
        BaseSessionAdapter adapter;
        // A missing page or adapter makes this a no-op instead of a crash.
        if (page == null) {
            adapter = null;
        } else {
            adapter = page.getAdapter();
        }
        if (adapter != null) {
            adapter.onRefresh();
        }
    }
}
