/*
 * Specialises BaseSessionAdapter for the word-of-the-day table. It supplies the row layout, the
 * view holder, the table name and the preference keys for its flag and sort mode. New words are
 * added or re-timed in memory only. Removing and clearing delete from the database on a new thread
 * and then post the in-memory change to the handler.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import model.SessionItem;
import model.WordEntry;
import viewholder.BaseViewHolder;
import viewholder.WordViewHolder;
import db.Database;

public final class WordsOfDayAdapter extends BaseSessionAdapter {

    public WordsOfDayAdapter(Context context, Handler handler, RecyclerView recyclerView) {
        super(context, handler, recyclerView);
    }

    @Override
    protected final BaseViewHolder createViewHolder(View view, View.OnClickListener wordClick, View.OnLongClickListener wordLongClick, View.OnClickListener actionClick) {
        return new WordViewHolder(context, view, wordClick, wordLongClick, actionClick);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.history_row;
    }

    @Override
    protected final boolean readFlag() {
        // Defaults to true when "k87" was never saved.
        return Prefs.getBoolean(context, "k87", true);
    }

    @Override
    protected final void saveFlag(boolean shouldShow) {
        Prefs.putBoolean(context, "k87", shouldShow);
    }

    @Override
    protected final void saveSortMode(int mode) {
        // Uses the same key that getSortMode reads, so the saved mode is what getSortMode returns
        // next.
        Prefs.putInt(context, "b24", mode);
    }

    /**
     * Matches on the word text: a known word only gets the new time, and an unknown one goes to
     * the top and raises totalCount.
     */
    public final void addOrUpdateWord(SessionItem sessionItem) {
        if (entries == null) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            // Null entries are skipped, and the first match wins.
            if (entries.get(i) != null && entries.get(i).getWord().equals(sessionItem.getWord())) {
                try {
                    ((SessionItem) entries.get(i)).setTime(sessionItem.getTime());
                } catch (Exception e) {
                    // If the entry is not a SessionItem, the cast fails and nothing is notified.
                    return;
                }
                notifyDataSetChanged();
                return;
            }
        }
        // Index 0 makes the new word the first entry.
        entries.add(0, sessionItem);
        totalCount++;
        notifyDataSetChanged();
    }

    @Override
    public final String getTableName() {
        return "wn_word_of_day";
    }

    @Override
    public final void removeItem(final int position) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // Looked up on the background thread; a missing entry ends the task with nothing
                // deleted or posted.
                WordEntry wordEntry = getEntry(position);
                if (wordEntry == null) {
                    return;
                }
                String word = wordEntry.getWord();
                Database db = database;
                byte[] keyBytes = Util.keyBytes;
                // Deletes the row by its word, which passes through Util.escapeSql before it is
                // quoted.
                db.delete("wn_word_of_day", "word='" + Util.escapeSql(word) + "'");
                // The list change is posted, so the adapter's list and notifications change on the
                // handler's thread.
                handler.post(
                        new RemoveWordTask(WordsOfDayAdapter.this,
                                position));
            }
        }).start();
    }

    @Override
    protected final void bindRow(BaseViewHolder baseViewHolder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) baseViewHolder;
        SessionItem item = (SessionItem) getEntry(position);
        // showTime and showDetails come from the base class and switch the time label and the
        // action panel.
        if (showTime) {
            wordViewHolder.timeText.setVisibility(View.VISIBLE);
            wordViewHolder.timeText.setText(Util.formatDate(context, item.getTime()));
        } else {
            wordViewHolder.timeText.setVisibility(View.GONE);
        }
        if (showDetails) {
            // The row's action buttons carry its position, while the item and menu buttons carry
            // the item itself.
            wordViewHolder.removeButton.setTag(position);
            wordViewHolder.stateButton.setTag(position);
            wordViewHolder.markButton.setTag(position);
            wordViewHolder.itemButton.setTag(item);
            wordViewHolder.menuButton.setTag(item);
            wordViewHolder.actionPanel.setVisibility(View.VISIBLE);
            bindEntryState(position, item, wordViewHolder.markButton, wordViewHolder.stateButton);
            // Returning here keeps the panel visible; only the path without details hides it.
            return;
        }
        wordViewHolder.actionPanel.setVisibility(View.GONE);
    }

    @Override
    public final void clear() {
        // The count and the items clear only after the background write succeeds; on an SQLite
        // error both stay.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Database db = database;
                    byte[] keyBytes = Util.keyBytes;
                    db.delete("wn_word_of_day", null);
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            totalCount = 0;
                            entries.clear();
                            notifyDataSetChanged();
                        }
                    });
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public final int getSortMode() {
        // Newest first (ORDERS[3]) when "b24" is unset.
        return Prefs.getInt(context, "b24", 3);
    }
}
