package com.solrivo.android.main.activity;

import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.WordListAdapter;

import com.bddroid.android.verbgujarati.R;

import callback.SearchCallback;
import model.WordEntry;

/**
 * The dictionary page of the home: the word page of the word looked up.
 */
final class DictionaryPage implements SearchCallback {
    final DictionaryActivity activity;
    final RecyclerView list;
    final WordListAdapter adapter;

    /**
     * The list gets its layout manager and adapter before the adapter is handed the list.
     */
    DictionaryPage(DictionaryActivity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
        adapter = new WordListAdapter(activity, activity.database, this);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setRecyclerView(list);
    }

    void searchWord(String word) {
        adapter.lookupWord(word, false);
    }

    @Override
    public void onSearchStarted() {
        // Each new search starts by hiding the no-result view.
        activity.noResultView.setVisibility(View.GONE);
    }

    /**
     * A word the dictionary hasn't is looked for elsewhere behind a progress dialog.
     */
    @Override
    public void onWordNotFound(String query) {
        // Stored before the thread starts, so the lookup task can read the query from the
        // activity.
        activity.notFoundWord = query;
        ProgressDialog dialog = ProgressDialog.show(activity, null, activity.getString(R.string.searching));
        // The lookup runs off the main thread and is handed the dialog, which stays up until
        // something closes it.
        new Thread(new DictionaryLookupTask(activity, dialog)).start();
    }

    @Override
    public void onSearchFinished() {
    }

    // Word editing: the page is the word list an edit refreshes (RefreshWordListRunnable)
    boolean isFiltered() {
        // A word counts as looked up while the adapter holds a current item.
        return adapter.getCurrentItem() != null;
    }

    /**
     * Filtering this page means looking the word up.
     */
    void filter(String word) {
        searchWord(word);
    }

    /**
     * With no word looked up, the home's cards show: the word of the day gets its stored meaning.
     */
    void showEntry(WordEntry entry) {
        adapter.updateWordFields(entry.getMeaning(), entry.getWord());
    }
}
