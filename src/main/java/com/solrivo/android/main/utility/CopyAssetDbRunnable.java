/*
 * Copies a database out of another package's assets: it builds a context for that package, unzips
 * the asset named by assetPath into the database path, then opens the result and checks it has a
 * words table. Each failure reports through CopyCallback.onError and returns; only a database that
 * opens and has the table reaches onSuccess.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import db.Database;
import listener.CopyCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipInputStream;

final class CopyAssetDbRunnable implements Runnable {
    final Context context;
    final CopyCallback callback;
    /**
     * Name of the zipped asset inside the other package, fixed by the constructor.
     */
    final String assetPath;

    CopyAssetDbRunnable(Context context, CopyCallback callback) {
        this.context = context;
        this.callback = callback;
        this.assetPath = "font";
    }

    @Override
    public void run() {
        Context packageContext;
        // Assets come from a context created for the named package; if that package is not
        // installed, the copy fails here.
        try {
            packageContext = this.context.createPackageContext("com.bddroid.android.verbgujarati", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            this.callback.onError(new Exception("Pack not found: " + e.getMessage()));
            return;
        }
        File dbFile = new File(AppConstants.getDatabasePath());
        // The database folder must exist or be creatable; if mkdirs fails, no unzip runs, success
        // stays false and the error is "Could not copied".
        File parent = dbFile.getParentFile();
        boolean dir = parent.exists();
        if ((!dir) && (!parent.mkdirs())) {
            dir = false;
        } else {
            dir = true;
        }
        boolean success = false;
        try {
            if (dir) {
                success = Util.unzipDatabase(new ZipInputStream(new BufferedInputStream(packageContext.getAssets().open(this.assetPath))));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            this.callback.onError(new Exception("File not found: " + e.getMessage()));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onError(new Exception("File not found: " + e.getMessage()));
            return;
        }
        if (!success) {
            this.callback.onError(new Exception("Could not copied"));
            return;
        }
        // Marked imported before the table check; on a later failure the file is deleted and the
        // flag cleared.
        Util.setDatabaseImported(packageContext, true);

        // Opens through the package's application context; a null result or a file without the
        // words table is rolled back by closing it, deleting the file and clearing the imported
        // flag.
        Database database = Util.openDatabase(packageContext.getApplicationContext());
        if ((database == null) || (!Util.hasTable(database, "words"))) {
            if (database != null) database.close();
            new File(AppConstants.getDatabasePath()).delete();
            Util.setDatabaseImported(packageContext, false);
            this.callback.onError(new Exception("DB not created"));
            return;
        }
        this.callback.onSuccess();
    }
}
