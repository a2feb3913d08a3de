/*
 * Inserts one quote row into the quotes table with normalized text, the given author and bookmark
 * 0, then reloads the adapter's current group on the UI thread.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;

import com.solrivo.android.main.utility.Util;

final class QuoteInsertRunnable implements Runnable {
    final QuotesActivity activity;
    final String quote;
    final String author;

    QuoteInsertRunnable(QuotesActivity q, String quo, String aut) {
        activity = q;
        quote = quo;
        author = aut;
    }
    @Override
    public final void run() {
        ContentValues values = new ContentValues();
        values.put("quote", Util.normalizeText(quote));
        values.put("author", author);
        values.put("bookmark", 0);
        // The insert runs on whatever thread runs this task; only the reload is moved to the UI
        // thread.
        activity.database.insert("quotes", values);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Without an adapter the row stays stored and no reload is done.
                if (activity.adapter == null)
                    return;
                activity.adapter.reloadGroup(activity.adapter.getCurrentGroup());
            }
        });
    }
}
