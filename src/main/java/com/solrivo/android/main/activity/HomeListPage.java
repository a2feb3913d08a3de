/*
 * Builds one list page of the home from a view, a display mode and an adapter, then routes the
 * page's clicks: taps on a row's word or menu button go to the dictionary page or to
 * DictionaryActivity's row menu, and the bar's buttons sort, pick a session, toggle times, mark,
 * unmark or clear through the adapter. The mode and the adapter's type decide in the constructor
 * which bar controls are visible, and the casts in the click handlers rely on that visibility. The
 * search box reaches the page through ListPage.filter, which passes the text straight to the
 * adapter.
 */
package com.solrivo.android.main.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.BaseSessionAdapter;
import app.quiz.SearchResultAdapter;
import app.quiz.SessionHistoryAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import callback.ResultCallback;

import java.util.List;

/**
 * A list page of the home (list_page): a bar of actions over one adapter's list, in one of the home's
 * display modes. A row's word opens it on the dictionary page, its menu button the row's popup menu.
 * The text search page (MODE_TEXT) has a text box instead of a title, and marks its words.
 */
final class HomeListPage implements ListPage, View.OnClickListener, TextView.OnEditorActionListener, ResultCallback {
    /**
     * Every bar button gets this page as its click listener in the constructor, and onClick tells
     * them apart by view id.
     */
    static final int[] ACTIONS = {R.id.page_session, R.id.page_sort, R.id.page_date, R.id.page_mark, R.id.page_unmark, R.id.page_clear};
    final DictionaryActivity activity;
    final View view;
    final int mode;
    final BaseSessionAdapter adapter;
    final RecyclerView list;

    HomeListPage(DictionaryActivity activity, View view, int title, int mode, BaseSessionAdapter adapter) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
        this.adapter = adapter;
        list = view.findViewById(R.id.page_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Rows report taps on their word (R.id.item) and their menu button (R.id.menu) to onClick
        // here.
        adapter.setOnRowClickListener(this);
        boolean text = mode == DictionaryActivity.MODE_TEXT;
        ((TextView) view.findViewById(R.id.page_title)).setText(title);
        ((TextView) view.findViewById(R.id.page_text)).setOnEditorActionListener(this);
        for (int id : ACTIONS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // In MODE_TEXT the title and the date toggle give way to the text box and the mark and
        // unmark buttons; every other mode shows the reverse.
        show(R.id.page_title, !text);
        show(R.id.page_date, !text);
        show(R.id.page_text, text);
        show(R.id.page_mark, text);
        show(R.id.page_unmark, text);
        // Only a SessionHistoryAdapter has sessions to pick, so the button whose handler casts to
        // it is shown just then.
        show(R.id.page_session, adapter instanceof SessionHistoryAdapter);
        adapter.filter(null);
    }

    private void show(int id, boolean shown) {
        view.findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    int getMode() {
        return mode;
    }

    BaseSessionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void filter(String text) {
        adapter.filter(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item || id == R.id.menu) {
            // Both the word and the menu button sit inside a row, so the row that contains the
            // clicked view gives the adapter position.
            int position = list.getChildAdapterPosition(list.findContainingItemView(v));
            if (id == R.id.menu) {
                activity.showRowMenu(this, position, v);
            } else {
                // Switches to the dictionary page before looking the word up, so the result
                // appears on the page now visible.
                activity.viewPager.setCurrentItem(DictionaryActivity.DICTIONARY_PAGE);
                activity.dictionaryPage.searchWord(adapter.getEntry(position).getWord());
            }
        } else if (id == R.id.page_sort) {
            // The dialog opens with the adapter's current sort mode checked; the text page lists
            // its own sort orders, and the chosen index goes straight to sortBy.
            new AlertDialog.Builder(activity).setSingleChoiceItems(mode == DictionaryActivity.MODE_TEXT
                    ? R.array.text_sort_orders : R.array.sort_orders, adapter.getSortMode(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            adapter.sortBy(which);
                        }
                    }).show();
        } else if (id == R.id.page_session) {
            // This button is visible only for a SessionHistoryAdapter, so the cast holds; the
            // tapped label's index selects that session.
            final SessionHistoryAdapter history = (SessionHistoryAdapter) adapter;
            new AlertDialog.Builder(activity).setItems(history.getLabels(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    history.selectSession(which);
                }
            }).show();
        } else if (id == R.id.page_date) {
            adapter.toggleShowTime();
        } else if (id == R.id.page_mark) {
            ((SearchResultAdapter) adapter).selectUnmatched(this);
        } else if (id == R.id.page_unmark) {
            ((SearchResultAdapter) adapter).unmarkWords(this);
        } else if (id == R.id.page_clear) {
            adapter.clear();
        }
    }

    /**
     * The text box's search action lists the text's words.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard, then hands the box's whole text to the adapter as its query;
        // returning true consumes every editor action, whatever its id.
        activity.hideKeyboard(v);
        ((SearchResultAdapter) adapter).setQuery(v.getText().toString());
        return true;
    }

    /**
     * The words that marking or unmarking changed.
     */
    @Override
    public void onResult(Object... changed) {
        // The first argument is the list of words changed and only its size is shown, e.g. three
        // marked words give the words_changed text with 3.
        Util.showToast(activity, activity.getString(R.string.words_changed, ((List<?>) changed[0]).size()), Toast.LENGTH_SHORT);
    }
}
