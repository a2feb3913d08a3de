/*
 * Editor action listener that ends input on the word matching activity when the keyboard sends
 * done, go or search.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Finishes the input on the keyboard's done, go or search action.
 */
final class MatchingEditorActionListener implements TextView.OnEditorActionListener {
    final ActivityWordMatching matching;

    MatchingEditorActionListener(ActivityWordMatching matching) {
        this.matching = matching;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true for those three actions tells the text view the action was handled; any
        // other action id returns false, so the view's default handling still runs.
        boolean handled = false;

        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (actionId == EditorInfo.IME_ACTION_GO)
                || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            ActivityWordMatching.onInputDone(matching);
            handled = true;
        }

        return handled;
    }

}
