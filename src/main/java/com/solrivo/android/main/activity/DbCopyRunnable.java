/*
 * Background job that sets a preference flag, copies the database into the activity's database
 * object, prepares tables and then default data, and finally finishes loading on the UI thread.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.DataInitializer;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

final class DbCopyRunnable implements Runnable {
    final DBhandlerActivity activity;

    DbCopyRunnable(DBhandlerActivity a) { activity = a; }
    @Override
    public final void run() {
        // The flag is set before the copy begins, so it stays recorded even if a later step
        // throws.
        Prefs.setFlag(activity, "k98");
        Util.copyDatabase(activity, activity.database);
        DataInitializer.prepareTables(activity);
        DataInitializer.prepareDefaults(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                DBhandlerActivity.finishLoading(activity, true);
            }
        });
    }
}
