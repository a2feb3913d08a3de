/*
 * Loads the first quote group through the adapter on the calling thread, then expands group 0 in
 * the list and refreshes the adapter on the UI thread.
 */
package com.solrivo.android.main.activity;

final class QuotesExpandRunnable implements Runnable {
    final QuotesActivity activity;

    @Override
    public final void run() {
        activity.adapter.loadGroup(0);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.listView.expandGroup(0);
                activity.adapter.notifyDataSetChanged();
            }
        });
    }

    QuotesExpandRunnable(QuotesActivity q) { activity = q; }
}
