/*
 * Saves a new meaning for a word, then brings every screen that shows it up to date. The words
 * table is updated first, followed by the copies in wn_history_new, wn_lwp_new and wn_word_of_day
 * and one preference value. UI refreshes are posted only for the lists that contain the word.
 * UpdateDoneRunnable is always posted last, so it runs after them.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.solrivo.android.main.utility.DataInitializer;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;
import model.WordEntry;
import db.Database;

final class UpdateWordTask implements Runnable {
    final DictionaryActivity dictionary;
    final String meaning;
    final String word;

    @Override
    public final void run() {
        DataInitializer.prepareTables(dictionary);
        Database database = dictionary.database;
        // The words row is matched on the normalized word and also gets add_update=1, while the
        // tables below are matched on the word as given.
        Cursor update = database.rawQuery("update words set meaning='" + Util.escapeSql(meaning) + "',"
                + "add_update"
                + "=1 where word ='" + Util.escapeSql(Util.normalizeWord(word)) + "'");
        // Success is reported only when a cursor comes back; a null cursor skips the toast, but
        // the table copies below are still updated.
        if (update != null) {
            update.moveToFirst();
            dictionary.runOnUiThread(new UpdateSuccessRunnable(this));
            update.close();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("word", word);
        contentValues.put("b_meaning", meaning);
        database.update("wn_history_new", contentValues, "word='" + Util.escapeSql(word) + "'");
        database.update("wn_lwp_new", contentValues, "word='" + Util.escapeSql(word) + "'");
        database.update("wn_word_of_day", contentValues, "word='" + Util.escapeSql(word) + "'");
        // Only when neither value is null and the word stored under one preference key equals this
        // word is the meaning stored under the other key.
        if (!(word == null || meaning == null || !Prefs.getString(dictionary, "k44", "").equals(word))) {
            Prefs.putString(dictionary, "k45", meaning);
        }
        if (Util.isFavorite(this.word, this.dictionary.database)) {
            this.dictionary.runOnUiThread(new RefreshFavoritesRunnable(this));
        }


        if (Util.existsInTable(this.word, "wn_history_new", this.dictionary.database)) {
            this.dictionary.runOnUiThread(new RefreshHistoryRunnable(this));
        }
        if (Util.existsInTable(this.word, "wn_word_of_day", this.dictionary.database)) {
            this.dictionary.runOnUiThread(new RefreshWordOfDayRunnable(this));
        }
        // The entry is loaded here, off the UI thread, and handed to the runnable, which only
        // displays it.
        if (this.dictionary.wordList != null) {
            WordEntry entry = Util.loadWordEntry(dictionary, dictionary.database);
            this.dictionary.runOnUiThread(new RefreshWordListRunnable(this, entry));
        }
        this.dictionary.runOnUiThread(new UpdateDoneRunnable(this));
    }

    UpdateWordTask(DictionaryActivity dictionary, String meaning, String word) {
        this.dictionary = dictionary;
        this.meaning = meaning;
        this.word = word;
    }
}
