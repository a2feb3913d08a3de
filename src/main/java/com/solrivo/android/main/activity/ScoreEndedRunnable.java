/*
 * Shows the final score in a long toast, then starts the end-of-test work on a new thread, keeping
 * that work off the caller's thread.
 */
package com.solrivo.android.main.activity;

import android.widget.Toast;

import com.solrivo.android.main.utility.Util;

final class ScoreEndedRunnable implements Runnable {
    final ActivityProntest activity;
    ScoreEndedRunnable(ActivityProntest a) { activity = a; }
    @Override
    public final void run() {
        Util.showToast(activity, "Ended with score: " + activity.score, Toast.LENGTH_LONG);
        new Thread(new ProntestEndTask(activity)).start();

    }
}
