/*
 * Tests how the app starts under Robolectric, and holds helpers that the other screen tests reuse.
 * Without the "k76" flag the launcher sends a first start to the welcome screen. Agreeing there
 * sets the flag and relaunches the launcher, which starts the home screen once its threaded
 * loading ends. awaitStarted and await poll the main looper with short sleeps because that work
 * runs off the main thread. fromDrawer builds on startLauncher to reach any screen through a home
 * drawer row, and the database instance is closed after each test so every start reopens it.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Prefs;

import db.Database;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    /** Runs the main looper until the activity starts another one; the loader works on threads. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // 200 rounds with a 25 ms sleep bound the wait to about five seconds; idling comes first
        // so that results posted by the worker threads run, and one of those starts the next
        // activity.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(25);
        }
        throw new AssertionError("nothing started");
    }

    /** Runs the main looper until the condition holds or five seconds pass; screens load on threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds returns
        // without sleeping.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs any work posted during the final sleep before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app past the welcome screen, taps the home drawer's row for the action, returns what it starts. */
    static Intent fromDrawer(String action) throws InterruptedException {
        // Setting "k76", as agreeing on the welcome screen does, keeps the launcher from sending
        // the test to the welcome screen.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        Activity home = startLauncher();
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        // The drawer is laid out by hand at 5000 pixels tall so the RecyclerView creates views for
        // its rows; with no layout getChildCount would be zero and no row would match.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 5000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Rows are matched by their tag, which names the action the row runs.
            if (action.equals(drawer.getChildAt(i).getTag())) {
                drawer.getChildAt(i).performClick();
                // Only the started intent is returned, and the activity is not launched; callers
                // build the activity from this intent.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no drawer row " + action);
    }

    static Activity startLauncher() throws InterruptedException {
        Activity launcher = Robolectric.buildActivity(DBhandlerActivity.class).setup().get();
        // The launcher starts the home screen only after its loading ends, which is why this waits
        // rather than reading the started intent at once.
        Intent home = awaitStarted(launcher);
        assertEquals(DictionaryActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(DictionaryActivity.class, home).setup().get();
    }

    @Test
    public void firstStartShowsWelcomeScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(DBhandlerActivity.class).setup().get();
        // With no flag set, the launcher starts the welcome screen and finishes without any looper
        // idling.
        assertEquals(DemoActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void agreeUntickedRecordsNothing() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.agree_id).performClick();
        // Tapping agree without first ticking the terms row leaves the flag false, shows a toast
        // and keeps the welcome screen open.
        assertFalse(Prefs.getBoolean(demo, "k76", false));
        assertEquals("Please Check Terms and Condition", ShadowToast.getTextOfLatestToast());
        assertFalse(demo.isFinishing());
    }

    @Test
    public void agreeingReachesHomeWithCopiedDatabase() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.check_row).performClick();
        demo.findViewById(R.id.agree_id).performClick();
        assertTrue(Prefs.getBoolean(demo, "k76", false));
        Intent relaunch = shadowOf(demo).getNextStartedActivity();
        assertEquals(DBhandlerActivity.class.getName(), relaunch.getComponent().getClassName());

        startLauncher();
        // The launcher copies the dictionary to the AppConstants path, and the lookup of "water"
        // shows that the copy holds real rows.
        assertTrue(new File(AppConstants.getDatabasePath()).exists());
        Cursor cursor = Database.getInstance(demo).rawQuery("select meaning from words where word=?", "water");
        assertTrue(cursor.moveToFirst());
        assertEquals("પાણી", cursor.getString(0));
        cursor.close();
        // A first start also stores a non-empty value under "k44".
        assertFalse(Prefs.getString(demo, "k44", "").isEmpty());
    }

    @Test
    public void nextStartOpensTheDatabaseWithoutCopying() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        startLauncher();
        // A row inserted into the opened copy can only survive a restart if the second start
        // reuses the file instead of copying it again.
        Database.getExistingInstance().execSQL("insert into wn_lwp_new (word, b_meaning) values (?, ?)", "kept", "x");
        Database.getExistingInstance().close();
        startLauncher();
        Cursor cursor = Database.getExistingInstance().rawQuery("select word from wn_lwp_new where word=?", "kept");
        assertTrue(cursor.moveToFirst());
        cursor.close();
    }

    @Test
    public void aStartOnANewDayPicksANewWordOfTheDay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Prefs.putBoolean(app, "k76", true);
        startLauncher();
        // Moving every word-of-day row back by one day (86400000 ms) and overwriting "k44" makes
        // the next start treat the day as new.
        Database.getExistingInstance().execSQL("update wn_word_of_day set ins_time = ?", System.currentTimeMillis() - 86400000L);
        Prefs.putString(app, "k44", "yesterday");
        Database.getExistingInstance().close();
        startLauncher();
        // The second start adds exactly one row, giving 1 + 1 = 2.
        assertEquals(2, CategoryTest.count("select count(*) from wn_word_of_day"));
        Cursor newest = Database.getExistingInstance().rawQuery("select word from wn_word_of_day order by _id desc");
        assertTrue(newest.moveToFirst());
        // "k44" holds the word of the newest row by _id.
        assertEquals(newest.getString(0), Prefs.getString(app, "k44", ""));
        newest.close();
        // the same day keeps it
        Database.getExistingInstance().close();
        startLauncher();
        assertEquals(2, CategoryTest.count("select count(*) from wn_word_of_day"));
    }

    @Test
    public void drawerRowRunsItsAction() throws Exception {
        Intent started = fromDrawer("onTosClick");
        assertEquals(ShowTermsAndCondition.class.getName(), started.getComponent().getClassName());
        // The terms row opens the terms screen with for_policy false or absent.
        assertFalse(started.getBooleanExtra("for_policy", false));
    }
}
