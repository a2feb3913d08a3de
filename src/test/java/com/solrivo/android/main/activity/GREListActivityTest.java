/*
 * Tests GREListActivity, reached as a user would reach it. open() starts the home, clicks the
 * drawer row tagged onGreWordsClick and builds the activity from the intent the home started. The
 * screen puts a strip of level tabs over a RecyclerView of words. open() waits until row 1's
 * meaning is filled, then counts adapter onChanged calls in changes. selectTab() uses that count
 * to wait for both the word load and the meaning refresh, and text() lays the list out before
 * reading a row so its view holder exists.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import db.Database;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GREListActivityTest {
    ActivityController<GREListActivity> controller;
    GREListActivity gre;
    /**
     * Reset to 0 by selectTab() and raised by the observer that open() registers.
     */
    int changes;

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    /** Lays the list out and returns the text of a view of the row at an adapter position. */
    String text(int position, int id) {
        // A 600 × 800 px layout gives holders only to the rows that fit, so tests read positions
        // near the top.
        gre.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        gre.recyclerView.layout(0, 0, 600, 800);
        return ((TextView) gre.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /** The home's drawer entry "GRE words" opens the screen; L1 is shown once its meanings are in. */
    void open() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        Activity home = StartTest.startLauncher();
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        // measure(0, 0) is UNSPECIFIED in both directions, so the drawer sizes to its content. The
        // 2000 px layout makes its entries child views to search.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 2000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // The entry is found by its tag, not by its position.
            if ("onGreWordsClick".equals(drawer.getChildAt(i).getTag())) drawer.getChildAt(i).performClick();
        }
        controller = Robolectric.buildActivity(GREListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        gre = controller.get();
        // A non-empty meaning at row 1 shows the meanings have loaded, not just the words.
        await(() -> gre.adapter != null && gre.recyclerView.getAdapter() != null && !text(1, R.id.meaning).isEmpty());
        // Registered after the first load, so only changes caused by later tab taps are counted.
        gre.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
    }

    /** Taps a level tab and waits for its words (attach) and their meanings (refresh). */
    void selectTab(int index) throws Exception {
        changes = 0;
        ((ViewGroup) gre.tabStrip.getChildAt(0)).getChildAt(index).performClick();
        // Two onChanged calls: one for the level's words and one for their meanings.
        await(() -> changes >= 2 && gre.recyclerView.getAdapter() != null);
    }

    String clip() {
        ClipboardManager clipboard = (ClipboardManager) gre.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void levelsShowWordsWithDetailsAndMeanings() throws Exception {
        open();
        ViewGroup tabs = (ViewGroup) gre.tabStrip.getChildAt(0);
        assertEquals(24, tabs.getChildCount());
        assertEquals("L24", ((TextView) tabs.getChildAt(23)).getText().toString());
        // The first level yields 51 rows.
        assertEquals(51, gre.adapter.getItemCount());
        assertEquals("abate", text(2, R.id.word));
        assertEquals("lessen, subside", text(2, R.id.details));
        assertEquals("to become less intense", text(2, R.id.eng_meaning));
        assertEquals("ઓછું થવું", text(2, R.id.meaning));

        selectTab(1);
        assertEquals("amorphous", text(1, R.id.word));

        // scrolling down hides the strip but a 4 dp edge; scrolling up brings it back
        int height = gre.getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        gre.recyclerView.scrollBy(0, 300);
        // After scrolling 300 px down, only 4 dp of the strip stays in view, so height plus the
        // negative translation is about 4 × density. At density 2 that is 8 px, within 0.5 px.
        assertEquals(4 * gre.getResources().getDisplayMetrics().density, height + gre.tabStrip.getTranslationY(), 0.5f);
        gre.recyclerView.scrollBy(0, -300);
        assertEquals(0f, gre.tabStrip.getTranslationY(), 0f);
    }

    @Test
    public void middleLevelIsFullAndTheLastPartial() throws Exception {
        open();
        selectTab(11);
        // Level 12 also has 51 rows. The last level has 19, with words at item indexes 1 to 18.
        assertEquals(51, gre.adapter.getItemCount());
        assertEquals("impolitic", gre.adapter.getWord(1).getWord());
        selectTab(23);
        assertEquals(19, gre.adapter.getItemCount());
        assertEquals("wanton", gre.adapter.getWord(1).getWord());
        assertEquals("zest", gre.adapter.getWord(18).getWord());
    }

    @Test
    public void tapOpensTheHomeOnTheWordsMeaning() throws Exception {
        open();
        selectTab(20);
        // Called only to lay the list out so the holder at position 1 exists before the click.
        text(1, R.id.word);
        gre.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(gre).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), started.getComponent().getClassName());
        // The word travels in the "word" extra, and the home opens on its Gujarati title.
        assertEquals("spendthrift", started.getStringExtra("word"));
        DictionaryActivity home = Robolectric.buildActivity(DictionaryActivity.class, started).setup().get();
        await(() -> "ઉડાઉ વ્યક્તિ".equals(home.dictionaryPage.adapter.getCurrentTitle()));
    }

    @Test
    public void longPressCopiesWordAndMeaning() throws Exception {
        open();
        text(4, R.id.word);
        gre.recyclerView.findViewHolderForAdapterPosition(4).itemView.performLongClick();
        await(() -> "Word copied".equals(ShadowToast.getTextOfLatestToast()));
        // The copied text is "word : meaning".
        assertEquals("aberrant : અસામાન્ય", clip());
    }

    @Test
    public void wordWithNoMeaningIsShownAndCopiedAlone() throws Exception {
        open();
        // Removing the word's row from words before the tab loads leaves only its details. Both
        // meanings show empty and the copy holds the word alone.
        Database.getExistingInstance().execSQL("delete from words where word = 'amorphous'");
        selectTab(1);
        assertEquals("shapeless, formless", text(1, R.id.details));
        assertEquals("", text(1, R.id.meaning));
        assertEquals("", text(1, R.id.eng_meaning));
        gre.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        await(() -> "Word copied".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amorphous", clip());
    }

    @Test
    public void noAdFillsAndDestroyReleasesTheLoader() throws Exception {
        open();
        ViewGroup container = gre.findViewById(R.id.templateContainer);
        // With no ad filled, the container stays gone and the list shows. After destroy, the
        // container holds no views.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, gre.recyclerView.getVisibility());
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}
