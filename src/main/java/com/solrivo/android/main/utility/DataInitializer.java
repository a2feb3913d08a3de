/*
 * Prepares the database on start-up. prepareTables creates the user's own tables if they are
 * missing, and prepareDefaults keeps one word of the day per local day, saving it to
 * wn_word_of_day and to the "k44"/"k45" preferences. Util.refreshDatabase calls them in that
 * order, so the word-of-day table exists before it is queried.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.database.Cursor;

import db.Database;

/**
 * Prepares the user's own tables and first values beside the shipped dictionary.
 */
public final class DataInitializer {
    /**
     * "if not exists" lets every statement run on each start without failing on tables that are
     * already there.
     */
    private static final String[] TABLES = {
        "create table if not exists bsession (_id integer primary key autoincrement, word text not null, ins_time integer not null)",
        "create table if not exists wn_history_new (_id integer primary key autoincrement, word text not null, b_meaning text, ins_time integer not null, session_id integer)",
        "create table if not exists wn_lwp_new (_id integer primary key autoincrement, word text not null, b_meaning text, ins_time integer)",
        "create table if not exists wn_word_of_day (_id integer primary key autoincrement, word text not null, b_meaning text, ins_time integer)",
        "create table if not exists mcq_answer (question_id integer primary key, selected text, correct integer, ins_time integer)",
        "create table if not exists prontest_score (_id integer primary key autoincrement, score integer not null, ins_time integer not null)",
        "create table if not exists ws_records (_id integer primary key autoincrement, name text not null, score integer not null)",
    };

    public static void prepareTables(Context context) {
        Database database = Database.getInstance(context);
        for (String sql : TABLES) {
            // Statements run in array order on the shared database instance.
            database.execSQL(sql);
        }
    }

    /**
     * Picks a word of the day ("k44", its meaning "k45") when there is none yet or the newest one
     * is not from today.
     */
    public static void prepareDefaults(Context context) {
        Database database = Database.getInstance(context);
        // Returns early only when a word is stored and the newest row was inserted today in local
        // time; ins_time is in milliseconds, hence the division by 1000. A word saved at 23:50
        // yesterday fails the date test, so a new word is picked.
        if (!Prefs.getString(context, "k44", "").isEmpty() && Util.countRows(database, "wn_word_of_day",
                " where _id = (select max(_id) from wn_word_of_day) and date(ins_time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime')") > 0) {
            return;
        }
        // One random row from the dictionary; when it has no rows, nothing is written.
        Cursor cursor = database.rawQuery("select word, meaning from words order by random() limit 1");
        try {
            if (cursor.moveToFirst()) {
                database.execSQL("insert into wn_word_of_day (word, b_meaning, ins_time) values (?, ?, ?)",
                        cursor.getString(0), cursor.getString(1), System.currentTimeMillis());
                // The preferences are updated after the row is inserted, so later checks on "k44"
                // see the same word the table holds.
                Prefs.putString(context, "k44", cursor.getString(0));
                Prefs.putString(context, "k45", cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }
}
