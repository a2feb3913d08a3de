/*
 * Saves the finished game's score with the current time in prontest_score, then asks on the UI
 * thread whether to start a new game or close the test. The dialog can't be cancelled, so the
 * player leaves it only through its two buttons, which call newGame or finish on the activity.
 */
package com.solrivo.android.main.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bddroid.android.verbgujarati.R;

import db.Database;

/**
 * Records the final score, then offers a new game or closes the test.
 */
final class ProntestEndTask implements Runnable {
    final ActivityProntest activity;
    ProntestEndTask(ActivityProntest a) { activity = a; }
    @Override
    public final void run() {
        // The score is read from the activity when the task runs; the insert runs on whichever
        // thread runs the task, and only the dialog is posted to the UI thread.
        Database.getInstance(activity).execSQL("insert into prontest_score (score, ins_time) values (?, ?)",
                activity.score, System.currentTimeMillis());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No dialog is shown for an activity already finishing, e.g. one the player left
                // while the score was being saved.
                if (activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.prontest_over)
                        .setMessage(activity.getString(R.string.prontest_score, activity.score))
                        .setCancelable(false)
                        .setPositiveButton(R.string.prontest_new_game, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.newGame();
                            }
                        })
                        .setNegativeButton(R.string.prontest_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                        .show();
            }
        });
    }
}
