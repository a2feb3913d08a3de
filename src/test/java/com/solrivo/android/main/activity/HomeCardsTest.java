/*
 * Robolectric tests drive the home dictionary screen by reading which item types the word list
 * adapter holds, answering the quiz card, buying the ad-free option through a billing hook, and
 * opening the drawer's info lists. Helpers from sibling test classes (DictionaryTest.home,
 * StartTest.await, CategoryTest) start the activity, wait for background work and query the
 * database. Tests change preferences and the billing answer, so restore sets the hook back to
 * unpaid and reloads AppSettings after every test.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.DictionaryTest.app;
import static com.solrivo.android.main.activity.DictionaryTest.at;
import static com.solrivo.android.main.activity.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.WordListAdapter;

import com.android.billingclient.api.BillingClient;
import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import model.McqItem;
import model.QuestionItem;
import model.TextItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    /**
     * Option rows in option order, so ROWS[i] is the row tapped to pick option i; arithmetic such
     * as (right + 1) % 4 relies on exactly four entries.
     */
    static final int[] ROWS = {R.id.mcq_linear1, R.id.mcq_linear2, R.id.mcq_linear3, R.id.mcq_linear4};

    @After
    public void restore() {
        BillingClient.answerPaidForTest(false);
        // Reloading makes AppSettings follow the preferences as they stand after the test, not
        // values a test loaded through an earlier reload.
        AppSettings.getInstance(app()).reload(app());
    }

    /**
     * Walks positions from 0 until getItem returns null, so it relies on getItem answering null
     * past the last item; the list keeps adapter order, which the assertions compare exactly.
     */
    static List<Integer> types(WordListAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; adapter.getItem(i) != null; i++) types.add(adapter.getItem(i).getType());
        return types;
    }

    static View card(DictionaryActivity home, int type) {
        // The adapter index from indexOfType is shifted by one before DictionaryTest.at looks it
        // up in the list; the result can be null while the card isn't laid out, which the awaits
        // below poll for.
        return at(home.dictionaryPage.list, home.dictionaryPage.adapter.indexOfType(type) + 1);
    }

    /**
     * Typing a letter and then clearing it makes the text change twice, ending on the empty query
     * that rebuilds the home cards.
     */
    static void clearSearch(DictionaryActivity home) {
        home.searchInput.setText("h");
        home.searchInput.setText("");
    }

    @Test
    public void homeShowsTheChosenCardsAndNoAdComes() throws Exception {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "brave"));
        // The clipboard is filled before the home starts, and card 1000 is expected to show its
        // text, "brave".
        DictionaryActivity home = DictionaryTest.home();
        // A row inserted straight into wn_history_new is expected to come back as the detail of
        // item 1007 once the search is cleared.
        Util.getDatabase(home).execSQL("insert into wn_history_new (word, b_meaning, ins_time) values (?, ?, ?)",
                "calm", "શાંત", System.currentTimeMillis());
        clearSearch(home);
        WordListAdapter adapter = home.dictionaryPage.adapter;
        // the MCQ card loads its question when it is first drawn
        await(() -> card(home, 1004) != null && ((McqItem) adapter.findItemByType(1004)).getQuestion() != null);
        // the ad loader has answered "no fill": no ad row, every card stays
        assertEquals(List.of(1000, 1001, 1003, 1004, 1007, 1002, 1011), types(adapter));
        assertEquals("brave", ((TextView) card(home, 1000).findViewById(R.id.text)).getText().toString());
        // Card 1001 must show whatever preference k44 holds, read with an empty default, so the
        // check holds for any stored value.
        assertEquals(Prefs.getString(home, "k44", ""), ((TextView) card(home, 1001).findViewById(R.id.bangla)).getText().toString());
        assertEquals("calm", ((TextItem) adapter.findItemByType(1007)).getDetail());

        // Clicking the detais view of card 1003 must start QuotesActivity, read back from the
        // shadow's recorded intent.
        card(home, 1003).findViewById(R.id.detais).performClick();
        assertEquals(QuotesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With k53 and b58 off and settings reloaded, the rebuilt list loses 1000 and 1003 and
        // keeps the rest in the same order.
        Prefs.putBoolean(home, "k53", false);
        Prefs.putBoolean(home, "b58", false);
        AppSettings.getInstance(home).reload(home);
        clearSearch(home);
        assertEquals(List.of(1001, 1004, 1007, 1002, 1011), types(adapter));
    }

    /**
     * The first answer is scored once; a second done or a tap on another option changes neither
     * k81 nor the ticks; the renewed question then scores nothing when all four options are
     * ticked.
     */
    @Test
    public void mcqCardIsAnsweredOnceScoredAndRenewed() throws Exception {
        DictionaryActivity home = DictionaryTest.home();
        WordListAdapter adapter = home.dictionaryPage.adapter;
        McqItem mcq = adapter.getMcqItem();
        await(() -> card(home, 1004) != null && mcq.getQuestion() != null);
        QuestionItem question = mcq.getQuestion();
        // getCorrectOptions()[0] is an option index, used both to pick the row from ROWS and to
        // check that option's checked state.
        int right = question.getCorrectOptions()[0];
        View card = card(home, 1004);
        card.findViewById(ROWS[right]).performClick();
        assertTrue(question.getOptions().get(right).isChecked());
        card.findViewById(R.id.id_done).performClick();
        // the toast is posted from the worker thread after the score is stored
        await(() -> Prefs.getInt(home, "k81", 0) == 1 && CategoryTest.count("select count(*) from mcq_answer where correct=1") == 1
                && "Answer is correct".equals(ShadowToast.getTextOfLatestToast()));

        // A second done on an attempted card is allowed, but the later tap on another option is
        // refused with a toast and leaves that option unchecked.
        card(home, 1004).findViewById(R.id.id_done).performClick();
        card(home, 1004).findViewById(ROWS[(right + 1) % 4]).performClick();
        assertEquals("Sorry you already tried this question", ShadowToast.getTextOfLatestToast());
        assertFalse(question.getOptions().get((right + 1) % 4).isChecked());
        // The sleep and the always-true await give any second scoring time to land before k81 is
        // read; it must still be 1.
        Thread.sleep(200);
        await(() -> true);
        assertEquals(1, Prefs.getInt(home, "k81", 0));

        // id_new must put in a different QuestionItem object and clear the attempted flag; the !=
        // compares identity, not question text.
        card(home, 1004).findViewById(R.id.id_new).performClick();
        await(() -> mcq.getQuestion() != question && !mcq.isAttempted());
        // every option ticked holds the answer and wrong ones: it scores nothing
        for (int row : ROWS) card(home, 1004).findViewById(row).performClick();
        card(home, 1004).findViewById(R.id.id_done).performClick();
        await(() -> "Answer is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Prefs.getInt(home, "k81", 0));
        // id_exam on the card opens the full MCQActivity.
        card(home, 1004).findViewById(R.id.id_exam).performClick();
        assertEquals(MCQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The laid-out drawer row of the "remove ads" entry, or null. */
    static View adsFreeRow(DictionaryActivity home) {
        // Measuring and laying out the drawer by hand, 600 by 4000 pixels, makes it bind its rows
        // so the child tagged "onAdsFreeClick" can be found; only bound children are searched.
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 4000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if ("onAdsFreeClick".equals(drawer.getChildAt(i).getTag())) return drawer.getChildAt(i);
        }
        return null;
    }

    /**
     * Clicking card 1002 while unpaid leaves ads on and the card in place; only the paid answer
     * from the billing hook turns ads off, removes the drawer row and drops 1002 and 1011 from the
     * rebuilt list.
     */
    @Test
    public void removeAdsStaysUnpaidUntilTheStoreSaysPaid() throws Exception {
        DictionaryActivity home = DictionaryTest.home();
        WordListAdapter adapter = home.dictionaryPage.adapter;
        card(home, 1002).performClick();
        await(() -> true);
        assertTrue(Util.isAdsEnabled(home) && types(adapter).contains(1002));

        BillingClient.answerPaidForTest(true);
        adsFreeRow(home).performClick();
        await(() -> !Util.isAdsEnabled(home));
        assertNull(adsFreeRow(home));
        assertFalse(types(adapter).contains(1002));
        clearSearch(home);
        assertFalse(types(adapter).contains(1002) || types(adapter).contains(1011));
        // paid: the GRE screen's banner isn't even requested
        android.view.ViewGroup banner = CategoryTest.openFromDrawer("onGreWordsClick", GREListActivity.class)
                .findViewById(R.id.templateContainer);
        // Once paid, the GRE screen's banner container is hidden and holds no children.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    /**
     * Opens an InfoListActivity through a drawer action and lays its list out at 1000 by 3000
     * pixels so the holders at the positions the test reads exist.
     */
    static RecyclerView openList(String action) throws Exception {
        RecyclerView list = CategoryTest.openFromDrawer(action, InfoListActivity.class).findViewById(R.id.info_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void drawerOpensFaqPhrasesAndOurApps() throws Exception {
        Prefs.putBoolean(app(), "k76", true);
        RecyclerView faq = openList("onFaqClick");
        // The FAQ list holds one row per entry of the faq_answers array.
        assertEquals(app().getResources().getStringArray(R.array.faq_answers).length, faq.getAdapter().getItemCount());
        assertEquals("How do I look up a word?", CategoryTest.text(faq, 0, R.id.question));

        RecyclerView phrases = openList("onConversationClick");
        assertEquals("તમે કેમ છો?", CategoryTest.text(phrases, 1, R.id.name_target_language));

        // The package installed here is expected at position 0 of the apps list, whose button then
        // reads "Open" while position 1 reads "Install Now".
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tithi.android.tense";
        shadowOf(app().getPackageManager()).installPackage(installed);
        RecyclerView apps = openList("onOurAppsClick");
        // four apps of ours and every other language's dictionary, not this app's own
        assertEquals(4 + 52, apps.getAdapter().getItemCount());
        assertEquals("Open", CategoryTest.text(apps, 0, R.id.btn_download));
        assertEquals("Install Now", CategoryTest.text(apps, 1, R.id.btn_download));
        // Tapping "Install Now" at position 1 must start a market view intent carrying that app's
        // package id.
        apps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_download).performClick();
        InfoListActivity screen = (InfoListActivity) apps.getContext();
        assertEquals("market://details?id=com.sathi.android.grammar",
                shadowOf(screen).getNextStartedActivity().getData().toString());
    }
}
