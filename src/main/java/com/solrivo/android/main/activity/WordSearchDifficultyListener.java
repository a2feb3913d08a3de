/*
 * Click listener that switches the word search activity to its difficulty page.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

/**
 * Opens the difficulty page.
 */
final class WordSearchDifficultyListener implements View.OnClickListener {
    final WordSearchActivity activity;

    WordSearchDifficultyListener(WordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The page key, the newly built page view and the title are all set before changePage(2)
        // is called; the help and words listeners follow the same steps with their own values.
        activity.currentPageKey = "b16";
        activity.pageView = activity.createDifficultyPage();
        activity.pageTitle = activity.getResources().getString(R.string.dificultat);
        activity.changePage(2);
    }
}
