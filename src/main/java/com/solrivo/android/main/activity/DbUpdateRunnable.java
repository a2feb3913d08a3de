/*
 * Wraps the activity's database update in a Runnable; DbStartupRunnable posts it when opening
 * produced a database.
 */
package com.solrivo.android.main.activity;

final class DbUpdateRunnable implements Runnable {
    final DBhandlerActivity activity;

    DbUpdateRunnable(DBhandlerActivity a) { activity = a; }
    @Override
    public final void run() {
        activity.updateDatabase();
    }
}
