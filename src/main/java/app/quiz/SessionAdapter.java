/*
 * Lists saved sessions from the bsession table. Each row shows a title, a date, a row count and a
 * check mark on the selected session. The selected id starts from the "a7" preference (-1 when
 * none is saved) and changes through setSelectedId or selectSession. reload reads the table on a
 * worker thread and swaps the rows in on the UI thread. It then counts each session's
 * wn_history_new rows and redraws again, so the counts appear after the titles. The current and
 * delete views are tagged with their row position.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import callback.AdapterCallback;

import model.ScoreEntry;

import db.Database;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList sessions;
    long selectedId;
    AdapterCallback callback;
    Database database;

    public SessionAdapter(Context context, Database database, AdapterCallback callback) {
        this.context = context;
        sessions = new ArrayList();
        LayoutInflater.from(context);
        selectedId = Prefs.getLong(context, "a7", -1L);
        this.callback = callback;
        this.database = database;
    }

    /**
     * Removes the row from the shown list only; the database is not touched here.
     */
    public final void removeAt(int i) {
        sessions.remove(i);
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }

    public final void setSelectedId(long l) {
        selectedId = l;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SessionHolder sessionholder = (SessionHolder) holder;
        ScoreEntry scoreentry = (ScoreEntry) sessions.get(i);
        sessionholder.title.setText(scoreentry.getTitle());
        sessionholder.date.setText(scoreentry.getDate());
        TextView textview = sessionholder.count;
        StringBuilder stringbuilder = new StringBuilder("");
        stringbuilder.append(scoreentry.getCount());
        textview.setText(stringbuilder.toString());
        CompoundButton compoundbutton = sessionholder.current;
        boolean flag;
        // Only a row whose id equals selectedId is checked.
        if (scoreentry.getId() == selectedId)
            flag = true;
        else
            flag = false;
        compoundbutton.setChecked(flag);
        // Both views are tagged with the bound position. After removeAt these tags are out of date
        // until rows rebind, which removeAt's full refresh triggers.
        sessionholder.current.setTag(i);
        sessionholder.delete.setTag(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        SessionHolder sessionholder = new SessionHolder(LayoutUtil.inflate(viewgroup, R.layout.session_item, viewgroup, false));
        return sessionholder;
    }

    /**
     * Returns the list index of the selected session, or -1 when nothing is selected or that
     * session is not in the loaded list.
     */
    public final int findSelectedPosition() {
        if (selectedId == -1L)
            return -1;
        for (int i = 0; i < sessions.size(); i++)
            if (((ScoreEntry) sessions.get(i)).getId() == selectedId)
                return i;

        return -1;
    }

    /**
     * Refills in the background and swaps the new list in on the UI thread, which alone touches the
     * shown list. With no database the list simply stays empty, and onLoaded is never called.
     */
    public final void reload() {
        if (database == null)
            return;
        final ArrayList loaded = new ArrayList();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor;
                String s;
                long l;
                label0:
                {
                    // A null cursor or an empty table leaves the loaded list empty. The UI swap
                    // below still runs, which clears the shown list.
                    cursor = database.rawQuery("SELECT * from bsession");
                    if (cursor != null) {
                        if (!cursor.moveToFirst())
                            break label0;

                        // Column indices are looked up by name once per query, so the order of
                        // columns in the table does not matter.
                        int i = cursor.getColumnIndex("word");
                        int j = cursor.getColumnIndex("_id");
                        int k = cursor.getColumnIndex("ins_time");
                        do {
                            l = cursor.getLong(j);
                            s = cursor.getString(i);
                            long l1 = cursor.getLong(k);
                            // ins_time is formatted here on the worker thread, so binding only has
                            // to set strings.
                            loaded.add(new ScoreEntry(l, s, Util.formatDate(context, l1)));
                        } while (cursor.moveToNext());
                    }
                }
                if (cursor != null)
                    cursor.close();
                // UI updates only run when the context is an Activity; otherwise the list is not
                // filled.
                if (context instanceof Activity)
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sessions.clear();
                            sessions.addAll(loaded);
                            notifyDataSetChanged();
                            callback.onLoaded();
                        }
                    });
                // Counts are written into the same ScoreEntry objects already handed to the UI
                // list, then a second refresh shows them. For example, session 7 gets the number
                // of wn_history_new rows where session_id=7.
                SessionAdapter sessionadapter = SessionAdapter.this;
                Iterator iterator = loaded.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    ScoreEntry scoreentry = (ScoreEntry) iterator.next();
                    l = scoreentry.getId();
                    s = String.valueOf(Util.countRows(sessionadapter.database, "wn_history_new", " where session_id=" + l));
                    scoreentry.setCount(s);
                } while (true);
                if (context instanceof Activity)
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
            }
        });
        thread.start();
    }

    /**
     * Changes the selection and re-reads the table, whereas setSelectedId only redraws.
     */
    public final void selectSession(long l) {
        selectedId = l;
        reload();
    }

    @Override
    public final int getItemCount() {
        // A null list counts as no rows.
        ArrayList arraylist = sessions;
        int i;
        if (arraylist == null)
            i = 0;
        else
            i = arraylist.size();
        return i;
    }

    public final long getSelectedId() {
        return selectedId;
    }

    public final ScoreEntry getSession(int i) {
        return (ScoreEntry) sessions.get(i);
    }

    public static final class SessionHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView count;
        View delete;
        TextView date;
        CompoundButton current;

        public SessionHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            count = (TextView) view.findViewById(R.id.count);
            delete = view.findViewById(R.id.delete);
            date = (TextView) view.findViewById(R.id.date);
            current = (CompoundButton) view.findViewById(R.id.current);
        }
    }
}
