/*
 * Closes the given database, deletes its file, finishes the context if it is an activity, then
 * starts the app's launch intent with an "updated" extra, which this constructor always sets to
 * false.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import db.Database;

import java.io.File;

final class RestartAppRunnable implements Runnable {
    final Database database;
    final Context context;
    final boolean updated;

    @Override
    public void run() {
        // The database is closed before its file is removed; a null database skips the close.
        if (this.database != null) this.database.close();
        this.context.deleteDatabase(AppConstants.getDatabasePath());
        File file = new File(AppConstants.getDatabasePath());
        file.delete(); // Delete file only
        if (this.context instanceof Activity) {
            ((Activity) this.context).finish();
        }
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        intent.putExtra("updated", this.updated);
        this.context.startActivity(intent);
    }

    RestartAppRunnable(Database database, Context context) {
        this.database = database;
        this.context = context;
        this.updated = false;
    }
}
