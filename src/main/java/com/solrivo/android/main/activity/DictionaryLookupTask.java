/*
 * Lookup job: computes a result through the dictionary activity, then posts to its handler to
 * dismiss the progress dialog and show either the result or a no-result notice.
 */
package com.solrivo.android.main.activity;

import android.app.Dialog;

import com.solrivo.android.main.utility.Util;

final class DictionaryLookupTask implements Runnable {
    final DictionaryActivity activity;
    final Dialog dialog;

    DictionaryLookupTask(DictionaryActivity a, Dialog d) { activity = a; dialog = d; }
    @Override
    public final void run() {
        try {
                // The lookup runs on whichever thread runs this task; if it throws, the exception
                // is printed and nothing is posted, so the dialog stays open.
                final String result = DictionaryActivity.lookupWord(activity);
                activity.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // A failed dismiss is ignored so that the result is still shown.
                            dialog.dismiss();
                        } catch (Exception ignored) {

                        }
                        // Null and empty results are both treated as no match.
                        if (result == null || result.isEmpty()) {
                            DictionaryActivity.showNoResult(activity);
                        } else {
                            Util.showMessage(activity, result);
                        }
                    }
                });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
