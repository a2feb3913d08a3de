/*
 * Tests the word search screen, which is opened through the home drawer and shows option pages, a
 * letter grid and a records list. touch sends raw motion events at given coordinates, and color
 * reads a view's solid background color. drag lays the grid out 600 pixels wide and drags from the
 * centre of one cell to the centre of another. Tests read the activity's fields, namely letters,
 * cells, words, placements and found, to know where the hidden words lie.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.StartTest.await;
import static com.solrivo.android.main.activity.StartTest.fromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import db.Database;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static WordSearchActivity open() throws Exception {
        return Robolectric.buildActivity(WordSearchActivity.class, fromDrawer("onWordSearchClick")).setup().get();
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void eachOptionPageStoresItsChoiceUnderItsOwnKey() throws Exception {
        WordSearchActivity ws = open();
        int[] buttons = {R.id.ws_theme, R.id.ws_difficulty, R.id.ws_words, R.id.ws_help};
        // The keys follow the order of the buttons, one key per option page.
        String[] keys = {"b15", "b16", "b17", "b18"};
        for (int i = 0; i < buttons.length; i++) {
            ws.findViewById(buttons[i]).performClick();
            // The help page's choice is its child 1 and every other page's is child 2; that index
            // is the value expected to be stored.
            View cell = ((ViewGroup) ws.pageView).getChildAt(i == 3 ? 1 : 2);
            // a drag is no choice
            touch(cell, MotionEvent.ACTION_DOWN, 5, 5);
            // A 55 pixel move makes this a drag, so nothing is stored, whereas the later tap moves
            // only 5 and 3 pixels and does count as a choice.
            touch(cell, MotionEvent.ACTION_MOVE, 60, 5);
            touch(cell, MotionEvent.ACTION_UP, 60, 5);
            assertEquals(0, Prefs.getInt(ws, keys[i], 0));
            touch(cell, MotionEvent.ACTION_DOWN, 5, 5);
            touch(cell, MotionEvent.ACTION_UP, 10, 8);
            assertEquals(i == 3 ? 1 : 2, Prefs.getInt(ws, keys[i], 0));
            assertNotNull(ws.findViewById(R.id.ws_play));
        }
        ws.findViewById(R.id.ws_difficulty).performClick();
        ViewGroup page = (ViewGroup) ws.pageView;
        // On reopening, the difficulty page shows the chosen cell, index 2, in the match color
        // while child 0 stays white.
        assertEquals(ws.getResources().getColor(R.color.word_search_match), color(page.getChildAt(2)));
        assertEquals(Color.WHITE, color(page.getChildAt(0)));
        ws.onBackPressed();
        ws.findViewById(R.id.ws_play).performClick();
        // With difficulty 2 chosen, letters has 10 entries, against 6 in the next test, where no
        // choice was made.
        assertEquals(10, ws.letters.length);
    }

    /** Drags over one hidden word, or when reversed from its end to its start. */
    static void drag(WordSearchActivity ws, int[] from, int[] to) {
        View grid = ws.gridView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 600, grid.getMeasuredHeight());
        float w = ws.cells[0][0].getWidth(), h = ws.cells[0][0].getHeight();
        // Points are cell centres, with the column giving x and the row giving y; with 60 pixel
        // cells, {row 1, column 2} lands at (150, 90).
        touch(grid, MotionEvent.ACTION_DOWN, (from[1] + .5f) * w, (from[0] + .5f) * h);
        touch(grid, MotionEvent.ACTION_MOVE, (to[1] + .5f) * w, (to[0] + .5f) * h);
        touch(grid, MotionEvent.ACTION_UP, (to[1] + .5f) * w, (to[0] + .5f) * h);
    }

    @Test
    public void findingEveryWordStoresAHighlightedRecord() throws Exception {
        WordSearchActivity ws = open();
        ws.findViewById(R.id.ws_play).performClick();
        assertEquals(6, ws.letters.length);
        assertEquals(3, ws.words.size());
        // a drag off any line finds nothing
        drag(ws, new int[] {0, 0}, new int[] {1, 2});
        assertFalse(ws.found[0] || ws.found[1] || ws.found[2]);
        assertEquals(Color.WHITE, color(ws.cells[0][0]));
        for (int i = 0; i < 3; i++) {
            int[] at = ws.placements.get(i);
            int last = ws.words.get(i).length() - 1;
            // A placement holds the start row, start column, row step and column step, so the end
            // is the start plus length minus one steps; a 4-letter word at {2, 1} with steps {1,
            // 1} ends at {5, 4}.
            int[] end = {at[0] + last * at[2], at[1] + last * at[3]};
            // The second word is dragged from its end back to its start, so a reversed selection
            // must find it too.
            if (i == 1) drag(ws, end, at); else drag(ws, at, end);
            assertTrue(ws.found[i]);
        }
        // Finding all three words switches to the records page, index 3, whose list fills in on a
        // thread.
        assertEquals(3, ws.currentPage);
        await(() -> ws.recordsLayout.getChildCount() == 1);
        ViewGroup line = (ViewGroup) ws.recordsLayout.getChildAt(0);
        assertEquals(Color.parseColor("#559acebd"), color(line));
        assertEquals("#1", ((TextView) line.getChildAt(0)).getText().toString());
        assertEquals("Verbs", ((TextView) line.getChildAt(1)).getText().toString());
        // The record's last column holds a positive number.
        assertTrue(Integer.parseInt(((TextView) line.getChildAt(2)).getText().toString()) > 0);
    }

    @Test
    public void noRecordsYetShowsListEmpty() throws Exception {
        WordSearchActivity ws = open();
        ws.findViewById(R.id.ws_records).performClick();
        // With no records yet, the list holds one line whose middle cell shows the listEmpty text.
        await(() -> ws.recordsLayout.getChildCount() == 1);
        ViewGroup line = (ViewGroup) ws.recordsLayout.getChildAt(0);
        assertEquals(ws.getString(R.string.listEmpty), ((TextView) line.getChildAt(1)).getText().toString());
    }
}
