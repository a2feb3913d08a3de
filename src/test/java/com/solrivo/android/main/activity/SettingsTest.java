/*
 * Robolectric tests open ActivitySettings with "tab" and "layout_id" extras, which pick the tab
 * and the setting to select, and use its search box to jump to settings by title. Other tests
 * check that a changed setting, tab order or details order reaches the home screen once settings'
 * result is handed back. find walks view trees depth first to locate rows by class and text.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DraggableListAdapter;
import app.quiz.WordListAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;

import db.Database;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static ActivitySettings open(int tab, int layoutId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySettings.class)
                .putExtra("tab", tab).putExtra("layout_id", layoutId);
        return Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
    }

    /**
     * Returns the first view, depth first, that is an instance of type and, when text isn't null,
     * shows exactly that text; a non-null text needs a TextView type because of the cast, and a
     * hit inside a child group runs the search twice.
     */
    static View find(ViewGroup group, Class<?> type, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) && (text == null || text.equals(((TextView) child).getText().toString()))) return child;
            if (child instanceof ViewGroup && find((ViewGroup) child, type, text) != null) return find((ViewGroup) child, type, text);
        }
        return null;
    }

    @Test
    public void drawerOpensSettingsOnTheNamedSettingAndHomeReloadsTheChange() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        Activity home = StartTest.startLauncher();
        RecyclerView drawer = home.findViewById(R.id.drawer_list);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 1000);
        ((View) find(drawer, TextView.class, "Settings").getParent()).performClick();
        // The clicked drawer row is the parent of the "Settings" label, and settings must start
        // for result with request code 103.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        assertEquals(ActivitySettings.class.getName(), started.intent.getComponent().getClassName());

        // the word page's gear for the synonyms header: tab 1, layout 26
        ActivitySettings settings = open(1, 26);
        assertEquals(1, settings.currentTab);
        // Rows are tagged with their layout id; the check box tagged 26 must open selected and
        // checked, and clicking it writes K15 false.
        CheckBox synonyms = settings.list.findViewWithTag(26);
        assertTrue(synonyms.isSelected() && synonyms.isChecked());
        assertFalse(settings.list.findViewWithTag(10) instanceof CompoundButton); // read by nothing: title only
        synonyms.performClick();
        assertFalse(Prefs.getBoolean(settings, "K15", true));

        settings.finish();
        // Handing settings' result back to home must reload AppSettings, so showSynonym turns
        // false.
        shadowOf(home).receiveResult(started.intent, shadowOf(settings).getResultCode(), null);
        assertFalse(AppSettings.getInstance(home).showSynonym);
    }

    @Test
    public void searchSuggestsTitlesAndJumpsToTheSetting() {
        ActivitySettings settings = open(0, -1);
        // Picking the "Antonym" suggestion moves to tab 1 and selects the row tagged 27.
        int antonym = settings.suggestionAdapter.getPosition("Antonym");
        assertTrue(antonym >= 0);
        settings.searchInput.getOnItemClickListener().onItemClick(null, null, antonym, 0);
        assertEquals(1, settings.currentTab);
        assertTrue(settings.list.findViewWithTag(27).isSelected());

        // A leading ";" is dropped from typed text; the clear action shows and the back button
        // hides while text is present, and searching "Theme" moves to tab 5 and empties the box.
        settings.searchInput.setText(";Theme");
        assertEquals("Theme", settings.searchInput.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_clear_action).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.tv_right_back).getVisibility());
        settings.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(5, settings.currentTab);
        assertEquals("", settings.searchInput.getText().toString());

        settings.searchInput.setText("Syn");
        // Releasing back in the box clears its text and shows the back button again.
        settings.searchInput.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("", settings.searchInput.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_right_back).getVisibility());
    }

    @Test
    public void titleMatchingNoSettingKeepsTheTab() {
        ActivitySettings settings = open(2, -1);
        settings.searchInput.setText("No such setting");
        // With text matching no setting, the back button keeps tab 2 and toasts no_setting_found.
        settings.findViewById(R.id.tv_right_back).performClick();
        assertEquals(2, settings.currentTab);
        assertEquals(settings.getString(R.string.no_setting_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabOrderPersistsAndIsReadBack() {
        ActivitySettings settings = open(4, 52);
        RecyclerView tabsList = (RecyclerView) find(settings.list, RecyclerView.class, null);
        ((DraggableListAdapter) tabsList.getAdapter()).onItemMove(0, 2);
        // Moving item 0 to position 2 stores the new order as original indices, "1,2,0"; a fresh
        // settings screen reads it back with History first.
        assertEquals("1,2,0", Prefs.getString(settings, "tab_order", ""));

        RecyclerView again = (RecyclerView) find(open(4, -1).list, RecyclerView.class, null);
        again.measure(0, 0);
        again.layout(0, 0, 600, 1000);
        TextView first = again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_name);
        assertEquals("History", first.getText().toString());
    }

    /** "Allow auto backup" on the settings' tab 2: its dialog's schedule is chosen. */
    static ActivitySettings chooseBackupSchedule(String schedule) {
        // Opens tab 2 at layout 39, taps the auto backup row, picks the named schedule in its
        // dialog and confirms; the dialog is taken from the first fragment held by the fragment
        // manager.
        ActivitySettings settings = open(2, 39);
        find(settings.list, TextView.class, "Allow auto backup").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) settings.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("Auto back up schedule", ((TextView) dialog.findViewById(com.rey.material.app.Dialog.TITLE)).getText().toString());
        ((CompoundButton) find((ViewGroup) dialog.getWindow().getDecorView(), CompoundButton.class, schedule)).performClick();
        dialog.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void backupScheduleChoiceIsStored() {
        // "Monthly" must be stored as 2 under backup_schedule.
        assertEquals(2, Prefs.getInt(chooseBackupSchedule("Monthly"), "backup_schedule", 0));
    }

    @Test
    public void homeFollowsTheSavedTabAndDetailsOrder() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "K16", true);
        DictionaryActivity home = (DictionaryActivity) StartTest.startLauncher();
        home.onSettingsClick(null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ActivitySettings settings = open(4, -1);
        List<RecyclerView> orders = new ArrayList<>();
        // Only the list's RecyclerView children are collected, in order; the first holds the tab
        // order and the third the word page's details order.
        for (int i = 0; i < settings.list.getChildCount(); i++) {
            if (settings.list.getChildAt(i) instanceof RecyclerView) orders.add((RecyclerView) settings.list.getChildAt(i));
        }
        ((DraggableListAdapter) orders.get(0).getAdapter()).onItemMove(0, 2);
        ((DraggableListAdapter) orders.get(2).getAdapter()).onItemMove(3, 0);
        settings.finish();
        shadowOf(home).receiveResult(started.intent, shadowOf(settings).getResultCode(), null);

        // History, Favourite, then Dictionary, where the home stays
        assertEquals(home.pages.get(1), ((HomePagerAdapter) home.viewPager.getAdapter()).pages.get(0));
        // The pager stays on the dictionary page, now at index 2, while HISTORY_PAGE keeps 0.
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(0, DictionaryActivity.HISTORY_PAGE);
        // the antonyms come first on the word page
        home.dictionaryPage.searchWord("happy");
        WordListAdapter adapter = home.dictionaryPage.adapter;
        // The word loads after searchWord returns, so the test waits for the Meaning header before
        // comparing positions.
        StartTest.await(() -> DictionaryTest.index(adapter, "Meaning") >= 0);
        int antonyms = DictionaryTest.index(adapter, "Antonyms");
        assertTrue(antonyms >= 0 && antonyms < DictionaryTest.index(adapter, "Meaning"));
    }
}
