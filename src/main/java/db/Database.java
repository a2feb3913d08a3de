/*
 * Keeps one lazily opened read-write SQLite connection in a static field and passes queries,
 * writes and transactions straight to it. getInstance opens it on first use, and
 * getExistingInstance only reads the field, so it may return null. close clears the field, so the
 * next getInstance opens a fresh connection.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrivo.android.main.utility.AppConstants;

/**
 * The dictionary database at AppConstants.getDatabasePath(), shared by every screen.
 */
public final class Database {
    private static Database instance;
    private final SQLiteDatabase db;

    private Database(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            instance = new Database(SQLiteDatabase.openDatabase(AppConstants.getDatabasePath(), null,
                    SQLiteDatabase.OPEN_READWRITE));
        }
        return instance;
    }

    public static synchronized Database getExistingInstance() {
        return instance;
    }

    public Cursor rawQuery(String sql, String... args) {
        return db.rawQuery(sql, args);
    }

    public void execSQL(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public void close() {
        synchronized (Database.class) {
            // Only clear the field if it still holds this object, so closing an old instance
            // leaves a newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
        db.close();
    }

    // Word search, quotes
    public long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 if the insert failed.
        return db.insert(table, null, values);
    }

    // History, favourites, word editing, text search
    public int delete(String table, String where) {
        // No bind arguments are passed, so the where text must be complete; a null where removes
        // every row.
        return db.delete(table, where, null);
    }

    public int update(String table, ContentValues values, String where) {
        return db.update(table, values, where, null);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
