/*
 * Runnable holding one word entry, fixed at construction, that run writes into the dictionary
 * activity's database.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.DataInitializer;
import com.solrivo.android.main.utility.Util;

/**
 * Prepares the database and stores the given word entry in it.
 */
final class AddWordTask implements Runnable {
    final DictionaryActivity activity;
    final String word;
    final String translation;
    final int mode;

    AddWordTask(DictionaryActivity activity, String word, String translation, int mode) {
        this.activity = activity;
        this.word = word;
        this.translation = translation;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Tables are prepared first so the store call below has them to write into; the word is
        // normalized before storing, but the translation and mode go in as given.
        DataInitializer.prepareTables(activity);
        Util.storeWord(activity.database, Util.normalizeWord(word), translation, mode);
    }
}
