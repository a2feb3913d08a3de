/*
 * Lists word-history rows from wn_history_new, optionally filtered to one session, and keeps
 * session labels with row counts for getLabels. Session ids and labels are rebuilt on worker
 * threads and swapped in whole, while list changes are posted to the main thread through handler.
 * selectSession stores the chosen index and reloads, and onRangeChanged then adds the session
 * filter to the inherited where clause. Removal and clearing change the database first and change
 * the list only after that succeeds.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import java.util.ArrayList;

import model.SessionItem;
import model.WordEntry;
import viewholder.BaseViewHolder;
import viewholder.WordViewHolder;

public final class SessionHistoryAdapter extends BaseSessionAdapter {

    /**
     * Index into sessionIds, or -1 for all sessions; label index i matches id index i - 1 because
     * the labels start with the total.
     */
    int selectedIndex = -1;
    /**
     * Volatile because loadSessions replaces both lists from a worker thread while the main thread
     * reads them.
     */
    volatile ArrayList sessionIds = new ArrayList();
    volatile ArrayList sessionLabels = new ArrayList();

    public SessionHistoryAdapter(Context context, Handler mainHandler,
                                 RecyclerView recyclerView) {
        super(context, mainHandler, recyclerView);
        loadSessionsAsync();
    }

    /**
     * Builds labels and ids from bsession, with an "All Sessions" total at index 0, so labels run
     * one ahead of ids. Both lists are built whole before they replace the shown ones.
     */
    static void loadSessions(SessionHistoryAdapter adapter) {
        if (adapter.database == null)
            return;
        ArrayList sessionLabels = new ArrayList();
        ArrayList sessionIds = new ArrayList();
        int total = 0;
        Cursor cursor = adapter.database.rawQuery("SELECT * from bsession");
        if (cursor != null && cursor.moveToFirst()) {
            int col = cursor.getColumnIndex("word");
            int colId = cursor.getColumnIndex("_id");
            do {
                int id = cursor.getInt(colId);
                // Counts this session's history rows, so each label shows its own count and the
                // total adds them up: sessions with 4 and 6 rows give All Sessions (10).
                int count = Util.countRows(adapter.database,
                         "wn_history_new",
                        " where session_id=" +
                                id);
                total+=count;
                sessionIds.add(id);
                sessionLabels.add(cursor.getString(col) +
                        " (" + count + ")");
            } while (cursor.moveToNext());
        }
        sessionLabels.add(0, "All Sessions (" + total + ")");
        if (cursor != null)
            cursor.close();
        adapter.sessionIds = sessionIds;
        adapter.sessionLabels = sessionLabels;
    }

    /**
     * Runs loadSessions on a new thread and only logs failures, so the labels keep their old value
     * when the query fails.
     */
    public void loadSessionsAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadSessions(SessionHistoryAdapter.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void removeItem(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The entry is read and deleted by word on a worker thread; if it is missing or
                // the delete fails, the list is left as it is.
                WordEntry entry = getEntry(
                        position);
                if (entry == null)
                    return;
                try {
                    Util.deleteFromHistory(entry.getWord(), database);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The list change is posted to the main thread, and the session counts are then
                // rebuilt here on the worker thread.
                handler.post(new RemoveItemRunnable(SessionHistoryAdapter.this, position));
                loadSessions(SessionHistoryAdapter.this);
            }
        }).start();
    }

    @Override
    public void clear() {
        // The count is reset with the list, once the rows are deleted in the background.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    database.delete("wn_history_new", null);
                } catch (SQLiteReadOnlyDatabaseException e) {
                    e.printStackTrace();
                    Util.showMessage(context, "There is an error, Please close " +
                            context.getString(R.string.app_name) + " using device back button and re-open");
                    return;
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        totalCount = 0;
                        entries.clear();
                        notifyDataSetChanged();
                        loadSessionsAsync();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void bindRow(BaseViewHolder vh, int position) {
        final WordViewHolder holder = (WordViewHolder) vh;

        final SessionItem item = (SessionItem) getEntry(position);

        // Time is shown or hidden according to showTime, and a recycled row is reset either way.
        if (showTime) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(Util.formatTime(context,
                    item.getTime()));
        } else
            holder.timeText.setVisibility(View.GONE);

        // The remove, state and mark buttons carry the position and the item and menu buttons
        // carry the entry, for the shared click handlers.
        if (showDetails) {
            holder.removeButton.setTag(Integer.valueOf(position));
            holder.stateButton.setTag(Integer.valueOf(position));
            holder.markButton.setTag(Integer.valueOf(position));
            holder.itemButton.setTag(item);
            holder.menuButton.setTag(item);
            holder.actionPanel.setVisibility(View.VISIBLE);
            bindEntryState(position, item, holder.markButton, holder.stateButton);
        } else {
            holder.actionPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRangeChanged(long range, long units) {
        super.onRangeChanged(range, units);
        // With a session chosen, its id is appended to the inherited filter; an index past
        // sessionIds is logged and leaves the filter without a session term.
        if (selectedIndex != -1)
            try {
                whereClause += " and session_id="
                        + sessionIds.get(selectedIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Positions count the All Sessions label, so 0 gives -1 and all sessions while 2 selects
     * sessionIds index 1; onPrepared and onRefresh then reload the rows.
     */
    public void selectSession(int position) {
        selectedIndex = position - 1;
        onPrepared();
        onRefresh();
    }

    @Override
    public String getTableName() {
        return "wn_history_new";
    }

    @Override
    protected boolean readFlag() {
        return Prefs.getBoolean(context, "k72", true);
    }

    @Override
    protected void saveFlag(boolean flag) {
        Prefs.putBoolean(context, "k72", flag);
    }

    @Override
    public int getSortMode() {
        // Defaults to mode 3 when nothing has been saved under b22.
        return Prefs.getInt(context, "b22", 3);
    }

    @Override
    protected void saveSortMode(int mode) {
        Prefs.putInt(context, "b22",
                mode);
    }

    /**
     * Returns a new array of the current labels, with the total first.
     */
    public CharSequence[] getLabels() {
        return (CharSequence[]) sessionLabels.toArray(
                new CharSequence[sessionLabels.size()]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_row;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v,
                                              View.OnClickListener wordClickHandler,
                                              View.OnLongClickListener wordLongClickHandler,
                                              View.OnClickListener menuHandler) {
        return new WordViewHolder(context, v, wordClickHandler,
                wordLongClickHandler, menuHandler);
    }
}
