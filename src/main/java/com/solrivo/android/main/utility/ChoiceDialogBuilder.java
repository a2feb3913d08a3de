/*
 * Extends the single-choice dialog builder so that pressing OK hands the selected index to the
 * listener.
 */
package com.solrivo.android.main.utility;

import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import listener.ChoiceListener;

/**
 * Single-choice dialog of DialogHelper.showSimpleDialog: OK hands the selected index on.
 */
final class ChoiceDialogBuilder extends SimpleDialog.Builder {
    private final ChoiceListener listener;

    ChoiceDialogBuilder(int theme, ChoiceListener listener) {
        super(theme);
        this.listener = listener;
    }

    @Override
    public void onPositiveActionClicked(DialogFragment fragment) {
        // The listener gets the index before the base class handles the OK press.
        listener.onChoiceSelected(getSelectedIndex());
        super.onPositiveActionClicked(fragment);
    }
}
