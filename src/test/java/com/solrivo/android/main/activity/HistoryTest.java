/*
 * Tests the home's other pages (history, favourites, page 3's day list and text search) along with
 * the row popup menus, the add/update dialog and sessions. It builds on DictionaryTest's home, at
 * and saved and CategoryTest's await, count and text. lookedUp() searches each word and waits for
 * its history row, so tests start with known history. list() reaches a page's RecyclerView through
 * HomePagerAdapter.pages. tap() and menu() then act on a page's header controls or a row's popup,
 * and assertions check both the adapters and the database tables.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.CategoryTest.await;
import static com.solrivo.android.main.activity.CategoryTest.count;
import static com.solrivo.android.main.activity.CategoryTest.text;
import static com.solrivo.android.main.activity.DictionaryTest.at;
import static com.solrivo.android.main.activity.DictionaryTest.home;
import static com.solrivo.android.main.activity.DictionaryTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import app.quiz.SearchResultAdapter;

import db.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void closeDatabase() {
        if (Database.getExistingInstance() != null) Database.getExistingInstance().close();
    }

    /**
     * Each word's history row is awaited before the next search, so later words are always the
     * newer entries.
     */
    static DictionaryActivity lookedUp(String... words) throws Exception {
        DictionaryActivity home = home();
        for (String word : words) {
            home.dictionaryPage.searchWord(word);
            await(() -> saved("wn_history_new", word));
        }
        return home;
    }

    static RecyclerView list(DictionaryActivity home, int page) {
        // The pager's pages are views. Each holds its list under page_list.
        return ((View) ((HomePagerAdapter) home.viewPager.getAdapter()).pages.get(page)).findViewById(R.id.page_list);
    }

    static void tap(DictionaryActivity home, int page, int id) {
        ((View) list(home, page).getParent()).findViewById(id).performClick();
    }

    /** Opens the row's popup menu; its items. */
    static List<MenuItem> menu(RecyclerView list, int row) throws Exception {
        // The previous popup is remembered so the wait only ends when a new one appears.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        at(list, row).findViewById(R.id.menu).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // The popup's content is a ListView whose items are the MenuItems.
        ListAdapter items = ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getAdapter();
        List<MenuItem> menu = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) menu.add((MenuItem) items.getItem(i));
        return menu;
    }

    /**
     * Each title is followed by ";", so a menu reads "A;B;" with a trailing separator.
     */
    static String titles(List<MenuItem> menu) {
        StringBuilder titles = new StringBuilder();
        for (MenuItem item : menu) titles.append(item.getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void historyFavouritesAndWordsOfTheDayPages() throws Exception {
        DictionaryActivity home = lookedUp("happy", "sad");
        home.viewPager.setCurrentItem(DictionaryActivity.HISTORY_PAGE);
        RecyclerView history = list(home, 1);
        // Three rows: a header plus two words, with the later lookup, "sad", first.
        await(() -> history.getAdapter().getItemCount() == 3 && "sad".equals(text(history, 1, R.id.word)));
        assertEquals(View.VISIBLE, at(history, 1).findViewById(R.id.time).getVisibility());
        // "ha" filters the page to "happy". Typing "h" and then clearing restores all rows.
        home.searchInput.setText("ha");
        await(() -> history.getAdapter().getItemCount() == 2 && "happy".equals(text(history, 1, R.id.word)));
        home.searchInput.setText("h");
        home.searchInput.setText("");
        await(() -> history.getAdapter().getItemCount() == 3);
        // sortBy(1) puts "happy" first and stores 1 in b22.
        home.historyAdapter.sortBy(1);
        await(() -> "happy".equals(text(history, 1, R.id.word)));
        assertEquals(1, Prefs.getInt(home, "b22", 3));
        // The date toggle hides each row's time and stores false in k72.
        tap(home, 1, R.id.page_date);
        assertEquals(View.GONE, at(history, 1).findViewById(R.id.time).getVisibility());
        assertFalse(Prefs.getBoolean(home, "k72", true));

        // Mark on row 1 adds "happy" to favourites, and remove on row 2 deletes "sad" from
        // history.
        at(history, 1).findViewById(R.id.mark).performClick();
        await(() -> saved("wn_lwp_new", "happy"));
        at(history, 2).findViewById(R.id.remove).performClick();
        await(() -> !saved("wn_history_new", "sad") && history.getAdapter().getItemCount() == 2);
        home.viewPager.setCurrentItem(DictionaryActivity.FAVORITE_PAGE);
        RecyclerView favourites = list(home, 2);
        // The favourites page then lists "happy". Its delete button removes the word from
        // wn_lwp_new.
        await(() -> favourites.getAdapter().getItemCount() == 2 && "happy".equals(text(favourites, 1, R.id.word)));
        at(favourites, 1).findViewById(R.id.delete).performClick();
        await(() -> !saved("wn_lwp_new", "happy") && favourites.getAdapter().getItemCount() == 1);

        // removing the last row leaves the header alone
        at(history, 1).findViewById(R.id.remove).performClick();
        await(() -> count("select count(*) from wn_history_new") == 0 && history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void clearingAllAndTheReadOnlyMessage() throws Exception {
        DictionaryActivity home = lookedUp("happy");
        // The row is inserted directly, so refreshFavorites() reloads the adapter to see it.
        Database.getExistingInstance().execSQL("insert into wn_lwp_new (word, b_meaning, ins_time) values ('sad', 'x', 1)");
        home.refreshFavorites();
        await(() -> home.favoriteAdapter.getItemCount() == 2);
        tap(home, 2, R.id.page_clear);
        await(() -> count("select count(*) from wn_lwp_new") == 0 && home.favoriteAdapter.getItemCount() == 1);

        Database.getExistingInstance().execSQL("pragma query_only = 1");
        tap(home, 1, R.id.page_clear);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("close Verb Gujarati"));
        Database.getExistingInstance().execSQL("pragma query_only = 0");
        assertTrue(saved("wn_history_new", "happy"));
    }

    @Test
    public void rowMenuOffersWhatTheModeAllows() throws Exception {
        DictionaryActivity home = lookedUp("happy");
        home.viewPager.setCurrentItem(DictionaryActivity.HISTORY_PAGE);
        RecyclerView history = list(home, 1);
        await(() -> history.getAdapter().getItemCount() == 2);
        List<MenuItem> menu = menu(history, 1);
        // A history row offers three items. After "Add to favourites", the second item becomes
        // "Remove from favourites".
        assertEquals("Modify Word;Add to favourites;Delete Log;", titles(menu));
        home.onMenuItemClick(menu.get(1));
        await(() -> saved("wn_lwp_new", "happy"));
        menu = menu(history, 1);
        assertEquals("Modify Word;Remove from favourites;Delete Log;", titles(menu));
        home.onMenuItemClick(menu.get(2));
        await(() -> !saved("wn_history_new", "happy") && history.getAdapter().getItemCount() == 1);

        // Rows on page 3 offer only "Modify Word", which opens the editor on the word stored under
        // k44.
        RecyclerView days = list(home, 3);
        await(() -> days.getAdapter().getItemCount() == 2);
        menu = menu(days, 1);
        assertEquals("Modify Word;", titles(menu));
        home.onMenuItemClick(menu.get(0));
        assertEquals(Prefs.getString(home, "k44", ""), editor(home, R.id.et_word).getText().toString());
        await(() -> editor(home, R.id.update_word).isEnabled());
    }

    static TextView editor(DictionaryActivity home, int id) {
        return home.rootView.findViewById(id);
    }

    @Test
    public void addUpdateAndReportWords() throws Exception {
        DictionaryActivity home = lookedUp("water");
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 3000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if ("onAddWordClick".equals(drawer.getChildAt(i).getTag())) drawer.getChildAt(i).performClick();
        }
        TextView add = editor(home, R.id.add_word), update = editor(home, R.id.update_word), meaning = editor(home, R.id.et_meaning);
        // An existing word fills in its meaning, enables update and disables add.
        editor(home, R.id.et_word).setText("Water");
        await(() -> "પાણી".equals(meaning.getText().toString()) && update.isEnabled() && !add.isEnabled());
        // A blank word clears the meaning.
        editor(home, R.id.et_word).setText(" ");
        assertEquals("", meaning.getText().toString());
        assertEquals(home.getColor(R.color.primary_dark), update.getCurrentTextColor());
        // grey: a blank word stores nothing
        update.performClick();
        add.performClick();
        // The sleep and idle give any background work time to post. The dialog must still be open,
        // with no success toast and no blank word stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.addUpdateDialog.isShowing());
        assertFalse(" is updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("select count(*) from words where trim(word) = ''"));
        // A new word enables add. Adding stores it with add_update = 1 and closes the dialog.
        editor(home, R.id.et_word).setText("zebra");
        await(() -> add.isEnabled() && !update.isEnabled());
        meaning.setText("ઝીબ્રા");
        add.performClick();
        await(() -> count("select count(*) from words where word = 'zebra' and add_update = 1") == 1);
        assertFalse(home.addUpdateDialog.isShowing());

        home.showAddUpdate("water");
        await(() -> editor(home, R.id.update_word).isEnabled());
        // Updating "water" also changes its meaning in wn_history_new.
        editor(home, R.id.et_meaning).setText("જળ");
        editor(home, R.id.update_word).performClick();
        await(() -> !home.addUpdateDialog.isShowing());
        assertEquals("water is updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select count(*) from wn_history_new where word = 'water' and b_meaning = 'જળ'"));

        home.showAddUpdate("water");
        // The report starts a chooser around an email intent. The intent's text ends with the
        // added and updated words, and user_word.usr is written in the external files directory.
        editor(home, R.id.report_word).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@studio.example", email.getDataString());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("water : જળ\nzebra : ઝીબ્રા\n"));
        assertTrue(new File(home.getExternalFilesDir(null), "user_word.usr").exists());
    }

    @Test
    public void textSearchListsMarksAndSortsWords() throws Exception {
        DictionaryActivity home = home();
        RecyclerView words = list(home, 4);
        EditText text = ((View) words.getParent()).findViewById(R.id.page_text);
        text.setText("I read a book, then eat and go!");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The sentence lists six rows, with "go" at row 4 and "book" with its meaning at row 2.
        await(() -> words.getAdapter().getItemCount() == 6 && "go".equals(text(words, 4, R.id.word)));
        assertEquals("book", text(words, 2, R.id.word));
        assertEquals("પુસ્તક", text(words, 2, R.id.meaning));
        // Mark adds 4 listed words to favourites and reports the count in a toast.
        tap(home, 4, R.id.page_mark);
        await(() -> "4 words changed in the word book".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, count("select count(*) from wn_lwp_new"));
        assertTrue(((CheckBox) at(words, 1).findViewById(R.id.mark)).isChecked());
        List<MenuItem> menu = menu(words, 4);
        assertEquals("Modify Word;Remove from favourites;Delete Text;", titles(menu));
        // "Delete Text" removes row 4 from the list. Unmark later changes only listed words, which
        // leaves "go" as the one favourite.
        home.onMenuItemClick(menu.get(2));
        await(() -> words.getAdapter().getItemCount() == 5);
        ((SearchResultAdapter) words.getAdapter()).sortBy(3);
        assertEquals("eat", text(words, 1, R.id.word));
        tap(home, 4, R.id.page_unmark);
        await(() -> count("select count(*) from wn_lwp_new") == 1 && saved("wn_lwp_new", "go"));
    }

    @Test
    public void sessionsGroupTheHistory() throws Exception {
        DictionaryActivity home = lookedUp("sad");
        SessionsActivity sessions = CategoryTest.openFromDrawer("onSessionsClick", SessionsActivity.class);
        assertEquals(View.VISIBLE, sessions.findViewById(R.id.no_sessions).getVisibility());
        // A new session is listed as "Session 1". Choosing it as current stores its id in a7.
        shadowOf(sessions).clickMenuItem(R.id.new_session);
        RecyclerView list = sessions.findViewById(R.id.session_list);
        await(() -> list.getAdapter().getItemCount() == 1 && "Session 1".equals(text(list, 0, R.id.title)));
        at(list, 0).findViewById(R.id.current).performClick();
        long id = Prefs.getLong(sessions, "a7", -1);
        assertTrue(((CompoundButton) at(list, 0).findViewById(R.id.current)).isChecked());

        // A lookup made while a session is current is stored with that session's id.
        home.dictionaryPage.searchWord("happy");
        await(() -> saved("wn_history_new", "happy"));
        assertEquals(1, count("select count(*) from wn_history_new where session_id = " + id));
        home.refreshHistory();
        // Label 0 covers all sessions and label 1 is Session 1, each with its row count in
        // brackets.
        await(() -> home.historyAdapter.getItemCount() == 3 && home.historyAdapter.getLabels()[1].toString().equals("Session 1 (1)"));
        assertEquals("All Sessions (1)", home.historyAdapter.getLabels()[0].toString());
        // selectSession(1) limits history to that session's words.
        home.historyAdapter.selectSession(1);
        await(() -> home.historyAdapter.getItemCount() == 2 && "happy".equals(home.historyAdapter.getEntry(1).getWord()));

        // Deleting the session removes its bsession row and sets a7 back to -1.
        at(list, 0).findViewById(R.id.delete).performClick();
        assertEquals(0, count("select count(*) from bsession"));
        assertEquals(-1, Prefs.getLong(sessions, "a7", 0));
    }
}
