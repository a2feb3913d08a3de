/*
 * Startup check run off the UI thread: if the intent is not flagged as updated and the database is
 * ready, it opens the database and posts either an update or a restore to the UI thread; otherwise
 * it finishes loading with false.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.Util;

final class DbStartupRunnable implements Runnable {
    final DBhandlerActivity activity;

    DbStartupRunnable(DBhandlerActivity a) { activity = a; }
    @Override
    public final void run() {
        // An "updated" extra of true skips opening even when the database is ready; a missing
        // extra counts as false.
        if (!activity.getIntent().getBooleanExtra("updated",
                false) && Util.isDatabaseReady()) {
            activity.openDatabase();
            // If opening leaves no database, it is copied anew.
            activity.runOnUiThread(activity.database != null ? new DbUpdateRunnable(activity) : new DbRestoreRunnable(activity));
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    DBhandlerActivity.finishLoading(activity, false);
                }
            });
        }
    }
}
