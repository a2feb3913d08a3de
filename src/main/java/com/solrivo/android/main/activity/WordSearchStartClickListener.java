package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

/**
 * Selects category key "b15" with its title string before showing page 2.
 */
final class WordSearchStartClickListener implements View.OnClickListener {
    final WordSearchActivity activity;

    WordSearchStartClickListener(WordSearchActivity in) { activity = in; }
    @Override
    public final void onClick(View v) {
        activity.currentPageKey = "b15";
        activity.pageView = activity.createThemePage();
        activity.pageTitle = activity.getResources().getString(
                R.string.tema);
        activity.changePage(2);
    }
}
