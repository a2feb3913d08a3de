/*
 * Timer task that, on each run, switches to the UI thread and either builds the list adapter if
 * none exists yet or reattaches the existing adapter and refreshes it.
 */
package com.solrivo.android.main.activity;

import java.util.TimerTask;

final class ResultPollTask extends TimerTask {
    final GREListActivity activity;

    ResultPollTask(GREListActivity a) { activity = a; }
    @Override
    public void run() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity.adapter == null) {
                            activity.setupAdapter();
                        } else {
                            // Setting the adapter again undoes the detachment done by a tab
                            // switch, which sets the list's adapter to null before loading words.
                            activity.recyclerView.setAdapter(activity.adapter);
                            activity.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            // Exceptions are printed here so none reaches the Timer, which would stop running
            // after an uncaught exception.
            ex.printStackTrace();
        }
    }
}
