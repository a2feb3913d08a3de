/*
 * Counts the word rows in each category, stores each count in the adapter's category item at the
 * same index, and saves the counts as one colon-joined preference. It then redraws the adapter on
 * the UI thread through ReloadTask, but only when the adapter's context is an Activity.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.solrivo.android.main.utility.Prefs;

import model.CategoryItem;
import db.Database;

final class CountTask implements Runnable {

    final CategoryCountAdapter owner;

    CountTask(CategoryCountAdapter categoryCountAdapter) {
        owner = categoryCountAdapter;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        int count = owner.getItemCount();
        int[] counts = new int[count];
        for (int i = 0; i < count; i++) {
            counts[i] = 0;
        }
        Database database = owner.database;
        Cursor cursor = null;
        if (database != null) {
            // Each result row holds a category text and its word count; rows with no category are
            // left out.
            cursor = database.rawQuery("select distinct catgry,count(catgry) from words where catgry is not NULL group by catgry");
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // The trimmed category text is the index into counts; categories with no rows keep
                // zero.
                counts[Integer.parseInt(cursor.getString(0).trim())] = cursor.getInt(1);
            }
        } finally {
            cursor.close();
        }
        for (int i = 0; i < count; i++) {
            ((CategoryItem) owner.categories.get(i)).setCount(counts[i]);
            // With counts 3, 0 and 5, the stored string is "3:0:5:", trailing colon included.
            sb.append(counts[i]);
            sb.append(":");
        }
        Prefs.putString(owner.context, "k98", sb.toString());
        Context context = owner.context;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ReloadTask(owner));
        }
    }
}
