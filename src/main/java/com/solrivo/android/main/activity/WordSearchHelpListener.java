/*
 * Click listener that switches the word search activity to its help page.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

/**
 * Opens the help page.
 */
final class WordSearchHelpListener implements View.OnClickListener {
    final WordSearchActivity activity;

    WordSearchHelpListener(WordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The key, a fresh help page view and the help title are set first; changePage(2) is
        // called last, as in the difficulty and words listeners.
        activity.currentPageKey = "b18";
        activity.pageView = activity.createHelpPage();
        activity.pageTitle = activity.getResources().getString(R.string.ajuda);
        activity.changePage(2);
    }
}
