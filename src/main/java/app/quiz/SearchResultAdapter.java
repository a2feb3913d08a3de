/*
 * Runs a word search against the database and shows the matches as rows, with each adapter
 * position one past its list index. loadWords or searchWords starts a SearchTask, which searches
 * in the background and collects matches in its own results list. Each new tail of that list is
 * copied into entries on the main thread, and the listener is told when the search ends. Bulk mark
 * and unmark run on worker threads over a copy of entries, then post the redraw and callback
 * through handler.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import callback.AdapterCallback;
import callback.ResultCallback;
import model.WordEntry;
import viewholder.BaseViewHolder;
import viewholder.WordViewHolder;

public final class SearchResultAdapter extends BaseSessionAdapter {

    /**
     * Util.searchWord fills this during a search; a fresh one is created in
     * SearchTask.onPreExecute, so it is null until the first search starts.
     */
    StringBuilder resultBuilder;
    /**
     * Gets onLoaded when a search finishes, when the query is blank, and when clear or a removal
     * leaves the list empty.
     */
    AdapterCallback listener;
    String query;

    String prefKey = "k74";

    public SearchResultAdapter(Context c, Handler mainHandler) {
        super(c, mainHandler);
        loadWords();
    }

    public SearchResultAdapter(Context c, Handler mainHandler, String query, AdapterCallback listener) {
        super(c, mainHandler, null);
        this.query = query;
        this.listener = listener;
        loadWords();
    }

    @Override
    public void clear() {
        try {
            entries.clear();
            notifyDataSetChanged();
            if (entries != null && entries.size() == 0 && listener != null)
                listener.onLoaded();
        } catch (ConcurrentModificationException ignored) {
        }

    }

    @Override
    protected void bindRow(BaseViewHolder vh, int position) {
        final WordViewHolder holder = (WordViewHolder) vh;

        final WordEntry item = getEntry(position);
        // The remove, state and mark buttons carry the adapter position and the item and menu
        // buttons carry the entry, so shared click handlers can find their row.
        if (showDetails) {
            holder.removeButton.setTag(Integer.valueOf(position));
            holder.stateButton.setTag(Integer.valueOf(position));
            holder.markButton.setTag(Integer.valueOf(position));
            holder.itemButton.setTag(item);

            // Outside an Activity context the menu button is hidden and left untagged.
            if (!(context instanceof Activity))
                holder.menuButton.setVisibility(View.GONE);
            else
                holder.menuButton.setTag(item);
            holder.actionPanel.setVisibility(View.VISIBLE);
            bindEntryState(position, item, holder.markButton, holder.stateButton);
        } else {
            holder.actionPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTableName() {
        return null;
    }

    @Override
    protected void onPrepared() {
    }

    @Override
    protected void onRangeChanged(long range, long units) {
    }

    public void unmarkWords(final ResultCallback callback) {

        // Marking state lives in the database, so the lookups run off the main thread and only the
        // UI refresh and callback are posted back. The worker walks a copy of the entries, which a
        // running search may still append to.
        final List<WordEntry> shown = new ArrayList<>(entries);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<WordEntry> modified = new ArrayList<>();
                for (WordEntry item : shown) {
                    // Null entries are skipped; only words the database holds as favourites are
                    // unset and reported to the callback.
                    if (item != null && Util.isFavorite(item.getWord(), database)) {
                        Util.setFavorite(context, item.getWord(), null, false);
                        modified.add(item);
                        item.setMarked(false);
                    }
                }
                // UI work is posted to the main thread through handler; rows are redrawn only
                // while details are shown, but the callback always runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showDetails)
                            notifyDataSetChanged();
                        callback.onResult(modified);
                    }
                });
            }
        }).start();
    }

    @Override
    public void loadWords() {
        startLoading();
        // A null or whitespace-only query skips the search but still calls onLoaded.
        if (query == null || query.trim().isEmpty()) {
            if (listener != null)
                listener.onLoaded();
            return;
        }
        new SearchTask().execute();
    }

    @Override
    public void onRefresh() {
        loadWords();
    }

    @Override
    public int getItemCount() {
        refreshState();
        // Rows number one more than the entries, or two more while there are 12 or fewer: 5
        // entries give 7 rows, and 20 entries give 21.
        if (entries.size() > 12)
            return entries.size() + 1;
        return entries.size() + 2;
    }

    @Override
    public void sortBy(int sortMode) {
        // Choosing the mode already in use does nothing; otherwise the mode is saved before it is
        // applied.
        if (sortMode == getSortMode())
            return;

        Prefs.putInt(context, "b25", sortMode);
        switch (sortMode) {
            // Mode 0 reruns the search instead of sorting. Modes 1 to 4 sort entries in place, by
            // word and then by length, each ascending and then descending. Any other value is
            // saved but changes nothing shown.
            case 0:
                loadWords();
                return;
            case 1:
                Collections.sort(entries, new SortByWordAsc());
                notifyDataSetChanged();
                return;
            case 2:
                Collections.sort(entries, new SortByWordDesc());
                notifyDataSetChanged();
                return;
            case 3:
                Collections.sort(entries, new SortByLengthAsc());
                notifyDataSetChanged();
                return;
            case 4:
                Collections.sort(entries, new SortByLengthDesc());
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public int getSortMode() {
        return Prefs.getInt(context, "b25", 0);
    }

    @Override
    protected void saveSortMode(int mode) {
        Prefs.putInt(context, "b25", mode);
    }

    @Override
    protected boolean readFlag() {
        return Prefs.getBoolean(context, prefKey, true);
    }

    @Override
    protected void saveFlag(boolean flag) {
        Prefs.putBoolean(context, prefKey, flag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_row;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v,
                                              View.OnClickListener wordClickHandler,
                                              View.OnLongClickListener wordLongClickHandler,
                                              View.OnClickListener menuHandler) {
        return new WordViewHolder(context, v, wordClickHandler,
                wordLongClickHandler, menuHandler);
    }

    /**
     * Returns what the last search wrote into resultBuilder, or null before any search has
     * started.
     */
    public String getResultText() {
        if (resultBuilder == null)
            return null;
        return resultBuilder.toString();
    }

    /**
     * Adapter position p removes list index p - 1 and throws when p is out of range, which
     * removeItem swallows.
     */
    protected void removeAt(int position) {
        entries.remove(position - 1);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, entries.size());
        if (entries != null && entries.size() == 0 && listener != null)
            listener.onLoaded();
    }

    @Override
    public void removeItem(final int position) {
        try {
            removeAt(position);
        } catch (Exception ignored) {

        }

    }

    public void setQueryQuiet(String q) {
        query = q;
    }

    public void setQuery(String q) {
        this.query = q;
        loadWords();
    }

    public void setListener(AdapterCallback listener) {
        this.listener = listener;
    }

    /**
     * An empty set starts nothing. The task searches the set's words only while query is null;
     * otherwise it splits the query.
     */
    public void searchWords(Set<String> words) {
        if (words.size() == 0)
            return;
        startLoading();
        new SearchTask(words).execute();
    }

    /**
     * Matches build up in results while entries mirrors its first entries.size() items, so each
     * merge copies only the tail past that size.
     */
    final class SearchTask extends AsyncTask<Object, Object, Object> {
        private ArrayList results;
        /**
         * Every Util.searchWord call of one run shares this map, across the whole query and each
         * of its parts.
         */
        private HashMap cache;
        Set<String> words;

        public SearchTask() {
            results = new ArrayList();
            cache = new HashMap();
        }

        SearchTask(Set<String> words2) {
            results = new ArrayList();
            cache = new HashMap();
            this.words = words2;
        }

        @Override
        protected Object doInBackground(Object... params) {

            // searchIn is 0 outside an Activity; inside one it is the saved k78 value plus 1, so
            // with nothing saved it is 2.
            int searchIn = 0;
            if (context instanceof Activity) {
                searchIn = Prefs.getInt(context, "k78",
                        1) + 1;
            }

            // The whole query is tried first; if that fails, each part is searched on its own
            if (Util.searchWord(query,
                    searchIn, database, resultBuilder, results, true, cache) != null) {
                publishProgress();
                return null;
            }

            String[] strings = null;
            // There is nothing to search when the query is blank and no word set was given.
            if ((query == null || Util.isBlank(query))
                    && (words == null || words.size() == 0))
                return null;

            // A non-null query takes precedence over the word set and is split on single
            // whitespace characters, so "run  fast" gives run, an empty string and fast; empty
            // parts are skipped below.
            if (query != null)
                strings = query.split("\\s");
            else if (words != null && words.size() > 0) {
                strings = words.toArray(new String[words.size()]);
                if (strings == null)
                    return null;
            }

            // Each part that succeeds publishes progress at once, so its matches appear while
            // later parts are still being searched.
            for (String string : strings) {
                if (string != null) {
                    String search = string.trim();
                    if (!search.isEmpty())
                        if (Util.searchWord(search,
                                searchIn, database, resultBuilder, results, true,
                                cache) != null)
                            publishProgress();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Copies any matches not yet shown: with 3 entries and 5 results, results 3 and 4 are
            // added at adapter positions 4 and 5.
            if (results.size() > entries.size()) {
                int start = entries.size();
                entries.addAll(results.subList(entries.size(), results.size()));
                notifyItemRangeInserted(start + 1,
                        results.size() - start);
            }

            results.clear();
            results = null;

            if (context instanceof Activity && getCheckedItems() != null
                    && getCheckedItems().size() > 0)
                applyCheckedItems(entries);

            if (listener != null)
                listener.onLoaded();

            notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so each search writes into a fresh
            // builder.
            resultBuilder = new StringBuilder();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            // Runs on the main thread after each publishProgress and appends only the tail of
            // results beyond entries; any exception is logged so the search carries on.
            try {
                if (results.size() > entries.size()) {
                    int start = entries.size();
                    entries
                            .addAll(results.subList(entries.size(), results.size()));
                    notifyItemRangeInserted(start + 1,
                            results.size() - start);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks every shown entry inside one database transaction. Only words that are not yet
     * favourites are saved with their meaning and reported, but every non-null entry is flagged as
     * marked. The callback and the optional redraw run on the main thread.
     */
    public void selectUnmatched(final ResultCallback callback) {
        final List<WordEntry> shown = new ArrayList<>(entries);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<WordEntry> modified = new ArrayList<>();
                database.beginTransaction();
                for (WordEntry item : shown) {
                    if (item == null)
                        continue;
                    if (!Util.isFavorite(item.getWord(), database)) {
                        Util.setFavorite(context, item.getWord(), item.getMeaning(), true);
                        modified.add(item);
                    }
                    item.setMarked(true);
                }
                database.setTransactionSuccessful();
                database.endTransaction();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showDetails)
                            notifyDataSetChanged();
                        callback.onResult(modified);
                    }
                });
            }
        }).start();
    }
}
