/*
 * Tests the saved-word screen. That screen moves an activated highlight through the saved words on
 * a timer, and a long press opens a menu whose stop item ends the stepping. Each test sets the
 * welcome flag, starts the launcher so the database exists, and reaches the screen through the
 * drawer, and the database is closed after each test.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.CategoryTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;

import db.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    @Before
    public void welcomed() {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
    }

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static View row(RecyclerView list, int position) {
        // Laying out a 1000 pixel tall list makes the RecyclerView bind view holders; with no
        // layout, findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void stepsThroughSavedWordsUntilStoppedFromTheMenu() throws Exception {
        StartTest.startLauncher();
        // Two rows go into the saved-word table before the screen opens, so the screen lists
        // exactly these two.
        Database.getExistingInstance().execSQL("insert into wn_lwp_new (word, b_meaning) values ('go', 'જવું'), ('water', 'પાણી')");
        // The shared settings' rotation delay is set to 1 so the step to the next row falls within
        // await's five-second limit.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).rotationDelay = 1;
        WordBookActivity screen = CategoryTest.openFromDrawer("onWordBookClick", WordBookActivity.class);
        final RecyclerView list = screen.findViewById(R.id.word_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is highlighted at once, and the second only after the timer steps.
        assertTrue(row(list, 0).isActivated());
        await(() -> row(list, 1).isActivated());

        long now = SystemClock.uptimeMillis();
        // A touch down at (30, 40) comes before the long click, and the menu anchor is expected to
        // sit at that same point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 40, 0));
        row(list, 0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        assertEquals(30f, screen.findViewById(R.id.menu_anchor).getX(), 0f);
        assertEquals(40f, screen.findViewById(R.id.menu_anchor).getY(), 0f);

        PopupMenu.OnMenuItemClickListener stop = shadowOf(menu).getOnMenuItemClickListener();
        stop.onMenuItemClick(menu.getMenu().findItem(R.id.stop));
        // Stop is chosen twice; afterwards no row may stay highlighted.
        stop.onMenuItemClick(menu.getMenu().findItem(R.id.stop));
        // The wait runs past the step delay before idling, so any step still scheduled after stop
        // would show up as a highlighted row.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row(list, 0).isActivated());
        assertFalse(row(list, 1).isActivated());
    }

    @Test
    public void emptyWordBookSaysSo() throws Exception {
        StartTest.startLauncher();
        WordBookActivity screen = CategoryTest.openFromDrawer("onWordBookClick", WordBookActivity.class);
        // With nothing saved, the empty view is shown and the adapter has no items.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.word_list)).getAdapter().getItemCount());
    }
}
