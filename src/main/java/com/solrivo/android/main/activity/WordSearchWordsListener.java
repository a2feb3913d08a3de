/*
 * Click listener that switches the word search activity to its words page.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

/**
 * Opens the words page.
 */
final class WordSearchWordsListener implements View.OnClickListener {
    final WordSearchActivity activity;

    WordSearchWordsListener(WordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The key, a fresh words page view and the words title are set first; changePage(2) is
        // called last, as in the difficulty and help listeners.
        activity.currentPageKey = "b17";
        activity.pageView = activity.createWordsPage();
        activity.pageTitle = activity.getResources().getString(R.string.paraules);
        activity.changePage(2);
    }
}
