/*
 * Runnable that ends the word matching activity after showing a long toast with the text given at
 * construction.
 */
package com.solrivo.android.main.activity;

import android.widget.Toast;

import com.solrivo.android.main.utility.Util;

/**
 * Shows the given message, dismisses the open dialog and ends this activity.
 */
final class MatchingFinishRunnable implements Runnable {
    final ActivityWordMatching matching;
    final String text;

    MatchingFinishRunnable(ActivityWordMatching matching, String text) {
        this.matching = matching;
        this.text = text;
    }

    @Override
    public void run() {
        Util.showToast(matching, text, Toast.LENGTH_LONG);

        // Errors from dismissing are swallowed so finish below is still reached; the field is set
        // to null so the same dialog is not dismissed a second time.
        try {
            if (matching.dialog != null) {
                matching.dialog.dismiss();
                matching.dialog = null;
            }
        } catch (Exception exc) {
            // do nothing
        }

        matching.finish();
    }
}
