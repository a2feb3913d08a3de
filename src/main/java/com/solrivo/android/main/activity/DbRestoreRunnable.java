/*
 * Wraps the activity's database restore in a Runnable; DbStartupRunnable posts it when opening
 * leaves no database.
 */
package com.solrivo.android.main.activity;

final class DbRestoreRunnable implements Runnable {
    final DBhandlerActivity activity;

    DbRestoreRunnable(DBhandlerActivity a) { activity = a; }
    @Override
    public final void run() {
        activity.restoreDatabase();
    }
}
