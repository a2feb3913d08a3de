/*
 * Robolectric tests of the dictionary home, its word page, the bottom-sheet activities and the
 * suggestion-type picker. The static helpers are shared: HistoryTest imports home, saved and at.
 * home() starts the launcher as a DictionaryActivity. shows() and saved() are conditions for
 * await, and row() and at() lay a RecyclerView out so view holders exist before their views are
 * clicked. restore() undoes what tests change: it reloads AppSettings from Prefs, resets the
 * default Locale to US and closes the Database.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.StartTest.await;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;

import app.quiz.WordListAdapter;
import db.Database;
import model.TextItem;
import span.WordClickSpan;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void restore() {
        // Tests write settings flags such as K16 and K17 into Prefs, so settings are reloaded from
        // them after each test.
        AppSettings.getInstance(app()).reload(app());
        Locale.setDefault(Locale.US);
        if (Database.getExistingInstance() != null) Database.getExistingInstance().close();
    }

    static DictionaryActivity home() throws InterruptedException {
        Prefs.putBoolean(app(), "k76", true);
        return (DictionaryActivity) StartTest.startLauncher();
    }

    static boolean shows(WordListAdapter adapter, String word) {
        // A page counts as shown only when a current item is set, its word matches, and the
        // adapter holds more than three rows.
        return adapter.getCurrentItem() != null && word.equals(adapter.getCurrentWord()) && adapter.getItemCount() > 3;
    }

    static boolean saved(String table, String word) {
        // The table name is joined into the SQL and the word is bound as a parameter. The cursor
        // closes with the try. The result is true if at least one row matches, and the database
        // must already be open.
        try (Cursor cursor = Database.getExistingInstance().rawQuery("select 1 from " + table + " where word=?", word)) {
            return cursor.moveToFirst();
        }
    }

    static int index(WordListAdapter adapter, String text) {
        // Walks items until getItem gives null and returns the first TextItem whose text matches
        // exactly, or -1.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            if (adapter.getItem(i) instanceof TextItem && text.equals(((TextItem) adapter.getItem(i)).getText())) return i;
        }
        return -1;
    }

    /** Lays out every row; the view of the row with the given text. */
    static View row(RecyclerView list, String text) {
        // List position is item index + 1. An absent text gives index -1 and so the view at
        // position 0, not a failure.
        return at(list, index((WordListAdapter) list.getAdapter(), text) + 1);
    }

    static View at(RecyclerView list, int position) {
        // A 720 × 9000 px layout is tall enough for every row to get a view holder. Otherwise
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(9000, EXACTLY));
        list.layout(0, 0, 720, 9000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out 360 dp wide: each button that the header shows has room; the others take none. */
    static void buttonsFit(RecyclerView list, View header, int... gone) {
        // 360 dp in pixels, rounded: at density 2 the width is 720 px.
        int width = Math.round(360 * list.getResources().getDisplayMetrics().density);
        list.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(9000, EXACTLY));
        list.layout(0, 0, width, 9000);
        // The header's buttons are taken to be the children of img_volume's parent.
        ViewGroup buttons = (ViewGroup) header.findViewById(R.id.img_volume).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            // Each visible button must have a width and end inside the list.
            if (button.getVisibility() == View.VISIBLE) assertTrue(button.getWidth() > 0 && button.getRight() <= width);
        }
        for (int id : gone) assertEquals(View.GONE, header.findViewById(id).getVisibility());
    }

    static BottomSheetActivity sheet(Class<? extends BottomSheetActivity> type, String text) {
        BottomSheetActivity sheet = Robolectric.buildActivity(type, new Intent().putExtra(Intent.EXTRA_TEXT, text)).setup().get();
        // The shadow TextToSpeech never calls back on its own, so SUCCESS is delivered by hand
        // before the sheet is used.
        shadowOf(sheet.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return sheet;
    }

    @Test
    public void typingSuggestsAndPickingShowsTheWordPage() throws Exception {
        DictionaryActivity home = home();
        // The leading "?! " is dropped from the input, leaving "happ".
        home.searchInput.setText("?! happ");
        assertEquals("happ", home.searchInput.getText().toString());
        await(() -> home.suggestionAdapter.getCount() == 1);
        assertEquals("happy", home.suggestionAdapter.getItem(0));
        // Picking suggestion 0 must both show the page and add the word to history.
        home.searchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        WordListAdapter adapter = home.dictionaryPage.adapter;
        await(() -> shows(adapter, "happy") && saved("wn_history_new", "happy"));
        assertEquals("ખુશ", adapter.getCurrentTitle());
        // The newest dynamic shortcut carries the word and meaning joined by "-".
        Intent shortcut = app().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntent();
        assertEquals("happy-ખુશ", shortcut.getStringExtra(Intent.EXTRA_TEXT));

        // Typing and then clearing the input returns the adapter to the selected word.
        home.searchInput.setText("h");
        home.searchInput.setText("");
        assertTrue(adapter.isWordSelected());
        // An unknown word searched from the keyboard shows the no-result view, which quotes the
        // query.
        home.searchInput.setText("xyzzy");
        home.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> home.noResultView.getVisibility() == View.VISIBLE);
        assertTrue(home.noResultView.getText().toString().contains("xyzzy"));
    }

    @Test
    public void wordPageSectionsExpandAndItsWordsOpen() throws Exception {
        Prefs.putBoolean(app(), "K16", true);
        Prefs.putBoolean(app(), "K17", true);
        AppSettings.getInstance(app()).reload(app());
        DictionaryActivity home = home();
        // The lookup is typed "Happy" but the page shows "happy".
        home.dictionaryPage.searchWord("Happy");
        WordListAdapter adapter = home.dictionaryPage.adapter;
        await(() -> shows(adapter, "happy") && saved("wn_history_new", "happy"));
        RecyclerView list = home.dictionaryPage.list;
        View header = row(list, "happy");
        // On the home page's header, add, share and more are expected to be gone and the other
        // buttons to fit.
        buttonsFit(list, header, R.id.img_add_word, R.id.img_share, R.id.img_more);
        header.findViewById(R.id.img_volume).performClick();
        assertEquals("happy", shadowOf(home.textToSpeech).getLastSpokenText());
        header.findViewById(R.id.img_volume_meaning2).performClick();
        assertEquals("ખુશ", shadowOf(home.textToSpeech).getLastSpokenText());
        // "Show More..." adds rows such as "content", and "Show Less..." removes them again.
        row(list, "Show More...").performClick();
        row(list, "content");
        row(list, "Show Less...").performClick();
        assertEquals(-1, index(adapter, "content"));
        row(list, "Synonyms").performClick();
        assertEquals(-1, index(adapter, "glad"));
        // The example row is found by its item type and reached with the same +1 offset row()
        // uses.
        TextView example = at(list, adapter.indexOfType(15) + 1).findViewById(R.id.example);
        assertTrue(example.getText().toString().contains("• The children are happy at school."));

        TextView sad = row(list, "sad").findViewById(R.id.english);
        ((Spannable) sad.getText()).getSpans(0, 3, WordClickSpan.class)[0].onClick(sad);
        await(() -> shows(adapter, "sad") && saved("wn_history_new", "sad"));
        row(list, "sad").findViewById(R.id.img_favorite_meaning).performClick();
        await(() -> adapter.getCurrentItem().isFavorite() && saved("wn_lwp_new", "sad"));
        // The backward button returns to the previous word, "happy".
        row(list, "sad").findViewById(R.id.img_backward).performClick();
        // the current word turns at once; the old page's rows may still be swapped after it
        await(() -> "happy".equals(adapter.getCurrentWord()));
    }

    @Test
    public void wordSheetSpeaksAddsSharesAndOpensMore() throws Exception {
        home();
        // With the default locale "gu", the share sheet splits "water-પાણી", shows "water" and
        // sets its speech language to gu.
        Locale.setDefault(new Locale("gu"));
        BottomSheetActivity shared = sheet(ShareActivity.class, "water-પાણી");
        await(() -> shows(shared.adapter, "water") && new Locale("gu").equals(shadowOf(shared.textToSpeech).getCurrentLanguage()));
        // An unknown locale "xx" leaves the sheet speaking "en".
        Locale.setDefault(new Locale("xx"));
        BottomSheetActivity sheet = sheet(BottomSheetActivity.class, "brave");
        await(() -> shows(sheet.adapter, "brave") && new Locale("en").equals(shadowOf(sheet.textToSpeech).getCurrentLanguage()));
        RecyclerView list = sheet.findViewById(R.id.sheet_list);
        View header = row(list, "brave");
        // In the sheet, backward and forward are expected to be gone.
        buttonsFit(list, header, R.id.img_backward, R.id.img_forward);
        header.findViewById(R.id.img_volume).performClick();
        assertEquals("brave", shadowOf(sheet.textToSpeech).getLastSpokenText());
        header.findViewById(R.id.img_add_word).performClick();
        await(() -> saved("wn_lwp_new", "brave"));
        header.findViewById(R.id.img_share).performClick();
        // Sharing starts a chooser, and the wrapped intent in EXTRA_INTENT carries "word -
        // meaning".
        Intent send = shadowOf(sheet).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("brave - બહાદુર", send.getStringExtra(Intent.EXTRA_TEXT));
        // "More" starts an intent that opens the home on the same word.
        header.findViewById(R.id.img_more).performClick();
        Intent more = shadowOf(sheet).getNextStartedActivity();
        DictionaryActivity home = Robolectric.buildActivity(DictionaryActivity.class, more).setup().get();
        await(() -> shows(home.dictionaryPage.adapter, "brave"));
    }

    @Test
    public void suggestionTypeIsPickedStoredAndApplied() throws Exception {
        DictionaryActivity home = home();
        home.findViewById(R.id.suggestion_type).performClick();
        // The picker is started for a result, and TYPE_KEY names the preference it writes.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("b12", pick.getStringExtra("TYPE_KEY"));
        SuggestionTypeActivity types = Robolectric.buildActivity(SuggestionTypeActivity.class, pick).setup().get();
        // The picker's list is the first child of its content view. Clicking position 3 stores 3
        // in that preference.
        at((RecyclerView) ((ViewGroup) types.findViewById(android.R.id.content)).getChildAt(0), 3).performClick();
        assertEquals(3, Prefs.getInt(types, "b12", 0));
        // Feeding the picker's result back makes the home apply the new type.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(3, home.suggestionType);
        home.searchInput.setText("wat");
        await(() -> home.suggestionAdapter.getCount() == 1);
        // With type 3, a suggestion reads "word=meaning". Picking it still opens the plain word.
        assertEquals("water=પાણી", home.suggestionAdapter.getItem(0));
        home.searchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        await(() -> shows(home.dictionaryPage.adapter, "water"));
    }
}
