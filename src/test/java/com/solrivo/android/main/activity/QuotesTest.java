/*
 * Robolectric tests of the quotes screen: open starts it from the drawer and waits until the first
 * group is expanded and has children, then tests read the expandable adapter and the quotes table.
 * Each child is a String array holding the quote at index 0 and the author at index 1, and the
 * database is closed after each test.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.EditText;

import com.bddroid.android.verbgujarati.R;

import db.Database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static QuotesActivity open() throws Exception {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, StartTest.fromDrawer("onQuotesClick")).setup().get();
        // The group fills after setup returns, so the test polls instead of reading the adapter at
        // once.
        StartTest.await(() -> quotes.listView.isGroupExpanded(0) && quotes.adapter.getChildrenCount(0) > 0);
        return quotes;
    }

    static String firstQuote(QuotesActivity quotes) {
        return ((String[]) quotes.adapter.getChild(0, 0))[0];
    }

    /**
     * Reads the table directly, bypassing the list, and needs a database the activity has already
     * opened.
     */
    static int count() {
        Cursor cursor = Database.getExistingInstance().rawQuery("select count(*) from quotes");
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    @Test
    public void theFirstGroupOpensWithTheQuotesNewestFirst() throws Exception {
        QuotesActivity quotes = open();
        assertEquals(1, quotes.adapter.getGroupCount());
        assertEquals("Quotes 1 – 5", quotes.adapter.getGroup(0));
        assertEquals(5, quotes.adapter.getChildrenCount(0));
        assertEquals("An ounce of practice is worth more than tons of preaching.", firstQuote(quotes));
        // the list shows the group and its rows
        assertEquals(6, quotes.listView.getAdapter().getCount());
    }

    @Test
    public void anAddedQuoteShowsInTheGroup() throws Exception {
        QuotesActivity quotes = open();
        ((EditText) quotes.findViewById(R.id.quote_input)).setText("  Words   are free. ");
        ((EditText) quotes.findViewById(R.id.author_input)).setText("Anon");
        quotes.findViewById(R.id.add_quote).performClick();
        // The input is trimmed and inner runs of spaces collapse, so "  Words   are free. " is
        // stored as "Words are free." and shown first.
        StartTest.await(() -> quotes.adapter.getChildrenCount(0) == 6);
        assertEquals("Words are free.", firstQuote(quotes));
        assertEquals("Anon", ((String[]) quotes.adapter.getChild(0, 0))[1]);
        // The flattened list holds one group row plus six children.
        assertEquals(7, quotes.listView.getAdapter().getCount());
    }

    @Test
    public void anEmptyQuoteIsRefused() throws Exception {
        QuotesActivity quotes = open();
        ((EditText) quotes.findViewById(R.id.quote_input)).setText("   ");
        quotes.findViewById(R.id.add_quote).performClick();
        assertEquals(quotes.getString(R.string.quote_empty), ShadowToast.getTextOfLatestToast());
        // The sleep leaves time for any background insert before count confirms the table still
        // has its 5 rows.
        Thread.sleep(100);
        assertEquals(5, count());
    }
}
