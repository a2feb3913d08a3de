/*
 * On click, switches the word search screen to a newly built theme page, titled from a string
 * resource, and sets the preference key that a later cell tap in WordSearchTouchListener saves to.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

/**
 * Opens the theme page.
 */
final class WordSearchThemeListener implements View.OnClickListener {
    final WordSearchActivity activity;

    WordSearchThemeListener(WordSearchActivity a) { activity = a; }
    @Override
    public final void onClick(View v) {
        activity.currentPageKey = "b15";
        activity.pageView = activity.createThemePage();
        activity.pageTitle = activity.getResources().getString(
                R.string.tema);
        activity.changePage(2);
    }
}
