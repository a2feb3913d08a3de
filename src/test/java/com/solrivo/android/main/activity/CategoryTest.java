/*
 * Tests the category screen: per-category counts cached in preferences, switching categories,
 * marking a whole category into wn_lwp_new, and the title shown for a non-numeric or empty
 * category id. Its static helpers are shared with the other screen tests; because screens load on
 * background threads, every check polls through await, which drains the main looper between tries.
 * Expected counts are queried from the open Database, so the tests follow whatever word data is
 * installed.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import db.Database;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void welcomed() {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
    }

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    /** Idles the main looper until the condition holds; the screens load on threads. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 200 tries 25 ms apart, about 5 s plus processing, before failing; idling before
        // each check lets results posted from threads land first.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition never held");
    }

    /** Lays the list out and returns the text of a row's view. */
    static String text(RecyclerView list, int row, int id) {
        // A RecyclerView binds no rows until laid out; measuring with 0 (UNSPECIFIED) specs and
        // laying out at 1000x3000 px binds enough rows, since findViewHolderForAdapterPosition
        // returns null for an unbound row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the home drawer's row for the action and returns the activity it starts. */
    static <T extends Activity> T openFromDrawer(String action, Class<T> screen) throws Exception {
        Intent started = StartTest.fromDrawer(action);
        // Fails when the drawer row starts a different activity from the one asked for.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static int words(String category) throws Exception {
        // The category is spliced into the SQL text, so it must not contain a quote; the tests
        // pass only digit strings.
        return count("select count(*) from words where catgry='" + category + "'");
    }

    @Test
    public void categoryListCountsWordsAgainAfterACopy() throws Exception {
        // k98 is seeded with a value that differs from the real counts, so the wait below can see
        // the screen rewrite it as the counts of categories 0, 1 and 2, each followed by a colon.
        Prefs.putString(RuntimeEnvironment.getApplication(), "k98", "9:9:9:");
        final CategoryActivity screen = openFromDrawer("onCategoriesClick", CategoryActivity.class);
        final String counts = words("0") + ":" + words("1") + ":" + words("2") + ":";
        await(() -> counts.equals(Prefs.getString(screen, "k98", "")));
        // One more idle after the preference update lets the refreshed counts reach the list
        // before row 1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.category_list);
        // Row 1 of the category list is Nouns and shows the count of category "1".
        assertEquals("Nouns", text(list, 1, R.id.label));
        assertEquals(String.valueOf(words("1")), text(list, 1, R.id.count));
    }

    @Test
    public void categoryOpensSwitchesAndMarks() throws Exception {
        final CategoryActivity screen = openFromDrawer("onCategoriesClick", CategoryActivity.class);
        final RecyclerView words = screen.findViewById(R.id.word_list);
        // From the drawer the screen shows category "0", titled Verbs, whose first word is
        // abandon.
        await(() -> words.getAdapter().getItemCount() == words("0") && "Verbs".equals(screen.getTitle().toString()));
        assertEquals("abandon", text(words, 0, R.id.word));

        RecyclerView categories = screen.findViewById(R.id.category_list);
        // Reading a text first lays the list out, so row 2 has a view holder to click.
        text(categories, 2, R.id.label);
        categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.label).performClick();
        await(() -> words.getAdapter().getItemCount() == words("2") && "Adjectives".equals(screen.getTitle().toString()));

        shadowOf(screen).clickMenuItem(R.id.mark_all);
        // mark_all adds one wn_lwp_new row per word of the shown category; the next wait re-lays
        // the list until row 0's mark box is checked.
        await(() -> count("select count(*) from wn_lwp_new") == words("2"));
        await(() -> {
            text(words, 0, R.id.word);
            return ((CheckBox) words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mark)).isChecked();
        });
        shadowOf(screen).clickMenuItem(R.id.unmark_all);
        await(() -> count("select count(*) from wn_lwp_new") == 0);
    }

    @Test
    public void nonNumericOrEmptyCategoryKeepsTheTitle() throws Exception {
        StartTest.startLauncher();
        // A word in the non-numeric category x is added; startLauncher first opens the Database
        // that execSQL needs.
        Database.getExistingInstance().execSQL("insert into words (word, meaning, catgry) values ('xylem', 'જલવાહિની', 'x')");
        for (final String id : new String[] {"x", "7"}) {
            // Both intents pass the title Other; "x" is a non-numeric id and "7" a numeric one
            // with no words.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                    .putExtra("id", id).putExtra("title", "Other");
            final CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
            final RecyclerView list = screen.findViewById(R.id.word_list);
            // "x" is loaded once its word shows; "7" holds no word and takes the title
            await(() -> id.equals("x") ? list.getAdapter().getItemCount() == 1 : screen.getTitle().toString().equals("Other"));
            assertEquals(id.equals("7") ? "Other" : "Categories", screen.getTitle().toString());
        }
    }

    static int count(String sql) {
        // Needs an open Database; the cursor is closed in finally even when the assertion fails,
        // and the first column of the first row is returned.
        Cursor cursor = Database.getExistingInstance().rawQuery(sql);
        try {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
}
