/*
 * Passes task lifecycle events to the database-handler activity: start, completion and failure
 * each call the matching activity method, and the completion argument is discarded.
 */
package com.solrivo.android.main.activity;

import task.TaskCallback;

final class DbCallbacks implements TaskCallback {
    final DBhandlerActivity activity;

    DbCallbacks(DBhandlerActivity a) { activity = a; }
    @Override
    public final void onStarted() {
        activity.onTaskStarted();
    }

    @Override
    public final void onCompleted(Object arg) {
        activity.onTaskCompleted();
    }

    @Override
    public final void onFailed() {
        activity.onTaskFailed();
    }
}
