/*
 * Checks on the calling thread whether the item's word is a favourite in the dictionary's
 * database. It then posts PopupMenuRunnable with that answer, so the menu is built and shown on
 * the UI thread.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import app.quiz.WordItem;
import com.solrivo.android.main.utility.Util;

final class PopupMenuTask implements Runnable {

    final DictionaryActivity dictionary;

    final WordItem wordItem;

    final View anchorView;

    @Override
    public final void run() {
        boolean isFavorite = Util.isFavorite(wordItem.getEntry(dictionary.wordSource).getWord(), dictionary.database);
        dictionary.runOnUiThread(new PopupMenuRunnable(this, isFavorite));
    }

    PopupMenuTask(DictionaryActivity dictionary, WordItem wordItem, View anchorView) {
        this.dictionary = dictionary;
        this.wordItem = wordItem;
        this.anchorView = anchorView;
    }
}
