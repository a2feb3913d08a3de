package com.solrivo.android.main.activity;

/**
 * Posted last by UpdateWordTask, after every refresh: the word editor closes.
 */
final class UpdateDoneRunnable implements Runnable {
    final UpdateWordTask updater;

    UpdateDoneRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        // Must run on the main thread, because it closes a dialog. That is why the task posts it
        // rather than calling it.
        updater.dictionary.addUpdateDialog.dismiss();
    }
}
