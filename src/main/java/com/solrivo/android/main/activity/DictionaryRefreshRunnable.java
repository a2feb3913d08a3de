/*
 * Runnable that asks the dictionary activity to reload its content.
 */
package com.solrivo.android.main.activity;

/**
 * Refreshes the dictionary content, logging any failure.
 */
final class DictionaryRefreshRunnable implements Runnable {
    final DictionaryActivity activity;

    DictionaryRefreshRunnable(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception is caught and printed, so a failed refresh does not propagate to whatever
        // thread runs this.
        try {
            activity.refreshContent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
