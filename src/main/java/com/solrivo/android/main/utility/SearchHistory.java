/*
 * Keeps an in-memory list of searched words, newest first, loaded once from the wn_history_new
 * table when the single object is built. The list size is five times one more than the stored K28
 * value, and addWord moves a word to the front and trims the list to that size.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.database.Cursor;

import db.Database;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistory {
    private static SearchHistory instance;
    Context context;
    private ArrayList history;

    private SearchHistory(Context context) {
        this.context = context;
        history = new ArrayList();
        Database database = Database.getInstance(context);
        if (database == null) return;
        // With K28 at 0 the limit is 5; at 2 it is 15.
        int count = (Prefs.getInt(this.context, "K28", 0) + 1) * 5;
        String query = "select word from wn_history_new order by ins_time desc limit " + count;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the database is missing or the query fails, history stays empty but the object is
        // still created.
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                history.add(cursor.getString(0)); // 0 is index
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        cursor.close();
    }

    public static SearchHistory getInstance(Context context) {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    instance = new SearchHistory(context);
                }
            }
        }
        return instance;
    }

    public void addWord(String word) {
        if ((word == null) || word.trim().isEmpty()) return;
        if (history == null) return;
        int window = (Prefs.getInt(context, "K28", 0) + 1) * 5;
        // Remove last word no longer needed
        try {
            // remove(Object) drops an earlier copy so the word appears once; remove(window) then
            // drops the entry just past the limit, and when the list is shorter than that the
            // IndexOutOfBoundsException is swallowed.
            history.remove(word);
            history.add(0, word);
            history.remove(window);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live list, not a copy, so later addWord calls show through.
     */
    public List<String> getHistory() {
        return history;
    }
}
