/*
 * Wraps a database refresh for the handler activity as a Runnable so it can be handed to a thread
 * or handler.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.Util;

final class DbRefreshRunnable implements Runnable {
    final DBhandlerActivity activity;

    DbRefreshRunnable(DBhandlerActivity a) { activity = a; }
    @Override
    public final void run() {
        Util.refreshDatabase(activity);
    }
}
