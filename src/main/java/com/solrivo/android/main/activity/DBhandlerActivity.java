package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.utility.DefaultsInitializer;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import db.Database;

/**
 * Launcher: shows the welcome screen until its terms are accepted ("k76"), then copies the
 * dictionary database on the first start or opens and updates it later, and opens the home.
 */
public class DBhandlerActivity extends AppCompatActivity {
    Database database;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        DefaultsInitializer.applyDefaults(this);
        if (!Prefs.getBoolean(this, "k76", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
            return;
        }
        setContentView(new ProgressBar(this));
        new Thread(new DbStartupRunnable(this)).start();
    }

    void openDatabase() {
        database = Util.openDatabase(this);
    }

    /**
     * Brings the opened database up to date on a worker thread, reporting through DbCallbacks.
     */
    void updateDatabase() {
        final DbCallbacks callbacks = new DbCallbacks(this);
        callbacks.onStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new DbRefreshRunnable(DBhandlerActivity.this).run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    callbacks.onFailed();
                    return;
                }
                callbacks.onCompleted(null);
            }
        }).start();
    }

    /**
     * A database that can't be opened or updated is copied anew.
     */
    void restoreDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
        finishLoading(this, false);
    }

    void onTaskStarted() {
    }

    void onTaskCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishLoading(DBhandlerActivity.this, true);
            }
        });
    }

    void onTaskFailed() {
        runOnUiThread(new DbRestoreRunnable(this));
    }

    /**
     * Opens the home when the database is ready, else copies it first (which ends here again).
     */
    static void finishLoading(DBhandlerActivity activity, boolean ready) {
        if (!ready) {
            new Thread(new DbCopyRunnable(activity)).start();
            return;
        }
        activity.startActivity(new Intent(activity, DictionaryActivity.class));
        activity.finish();
    }
}
