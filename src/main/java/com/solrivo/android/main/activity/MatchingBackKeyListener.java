/*
 * Key listener called before the input method sees a key; it treats the back key as the end of
 * input on the word matching activity.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;

import com.solrivo.android.main.view.MyAutoComplete;

/**
 * Finishes the input when the back key reaches the input field.
 */
final class MatchingBackKeyListener implements MyAutoComplete.KeyPreImeListener {
    final ActivityWordMatching matching;

    MatchingBackKeyListener(ActivityWordMatching matching) {
        this.matching = matching;
    }

    @Override
    public void onKeyPreIme(KeyEvent ev) {
        // Only the back key is acted on; every other key is ignored here.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ActivityWordMatching.onInputDone(matching);
        }
    }
}
