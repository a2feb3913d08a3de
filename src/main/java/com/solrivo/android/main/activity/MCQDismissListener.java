/*
 * When a quiz dialog closes, resumes the quiz if it is not yet completed; otherwise turns on hints
 * in the answer adapter and redraws it. Exceptions in either branch are printed rather than
 * thrown.
 */
package com.solrivo.android.main.activity;

import android.content.DialogInterface;

final class MCQDismissListener implements DialogInterface.OnDismissListener {
    final MCQActivity activity;

    MCQDismissListener(MCQActivity a) { activity = a; }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            if (!activity.isCompleted()) {
                activity.continueQuiz();
            } else {
                try {
                    activity.adapter.setHintsEnabled(true);
                    activity.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
