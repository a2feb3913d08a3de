/*
 * Sends every click on its views, along with the tapped view, to the spelling test's static click
 * handler.
 */
package com.solrivo.android.main.activity;

import android.view.View;

final class SpellingTestClickListener implements View.OnClickListener {
    final ActivitySpellingTest test;

    SpellingTestClickListener(ActivitySpellingTest t) { test = t; }
    @Override
    public final void onClick(View v) {
        ActivitySpellingTest.handleClick(test, v);
    }
}
