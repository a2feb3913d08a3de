package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.activity.DBhandlerActivity;

import db.Database;
import listener.CopyCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers of the screens: database set-up, theme, versions and messages.
 */
public final class Util {
    // Read into unused locals by several classes; nothing consumes them.
    public static final byte[] BYTE_DATA = new byte[0];
    public static final byte[] dataBytes = new byte[0];
    public static final byte[] keyBytes = new byte[0];
    public static final byte[] bytes = new byte[0];

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
            return packageInfo(context).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * A toast from any thread.
     */
    public static void showMessage(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
    }

    public static boolean isDatabaseReady() {
        return new File(AppConstants.getDatabasePath()).exists();
    }

    /**
     * The shared database, or null when it cannot be opened.
     */
    public static Database openDatabase(Context context) {
        try {
            return Database.getInstance(context);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the database file with the one shipped in the assets; runs on a worker thread.
     */
    public static void copyDatabase(final DBhandlerActivity activity, Database database) {
        if (database != null) {
            database.close();
        }
        new CopyAssetDbRunnable(activity, new CopyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception exception) {
                showMessage(activity, exception.getMessage());
            }
        }).run();
    }

    /**
     * Writes the zip's first entry to the database path and closes the stream.
     */
    public static boolean unzipDatabase(ZipInputStream zip) throws IOException {
        try {
            if (zip.getNextEntry() == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(AppConstants.getDatabasePath())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } finally {
            zip.close();
        }
    }

    public static void setDatabaseImported(Context context, boolean imported) {
        Prefs.putBoolean(context, "db_imported", imported);
    }

    public static boolean hasTable(Database database, String table) {
        Cursor cursor = database.rawQuery("select name from sqlite_master where type='table' and name=?", table);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Brings an existing database up to date: the user's tables the app needs now.
     */
    public static void refreshDatabase(DBhandlerActivity activity) {
        DataInitializer.prepareTables(activity);
    }

    // Backups screen
    /**
     * Puts a backup in the database's place through the launcher's restart path: the backup is copied
     * beside the database, the restart closes and deletes the database and relaunches the app, and the
     * copy takes the database's place before the relaunched launcher opens it.
     */
    public static void restoreDatabase(Activity activity, String backupPath) throws IOException {
        File copy = new File(AppConstants.getDatabasePath() + ".restore");
        try (java.io.InputStream in = new java.io.FileInputStream(backupPath); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        new RestartAppRunnable(Database.getExistingInstance(), activity).run();
        copy.renameTo(new File(AppConstants.getDatabasePath()));
    }
}
