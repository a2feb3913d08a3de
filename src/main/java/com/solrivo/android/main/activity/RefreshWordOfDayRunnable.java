package com.solrivo.android.main.activity;

import app.quiz.BaseSessionAdapter;
import app.quiz.HistoryAdapter;

/**
 * Reloads the history adapter of the current search session so a changed meaning shows up there.
 */
final class RefreshWordOfDayRunnable implements Runnable {

    final UpdateWordTask updater;

    RefreshWordOfDayRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        SearchSession session = updater.dictionary.searchSession;
        BaseSessionAdapter adapter;
        // A missing session or adapter makes this a no-op instead of a crash.
        if (session == null) {
            adapter = null;
        } else {
            adapter = (HistoryAdapter) session.getAdapter();
        }
        if (adapter != null) {
            adapter.onRefresh();
        }
    }
}
