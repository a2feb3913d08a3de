/*
 * Pages the quotes table into groups of GROUP_SIZE rows, ordered by descending _id, for an
 * expandable list. The group count comes from a row count taken in the constructor and again in
 * reloadGroup. loadGroup fetches a group's rows, may run off the UI thread, and keeps them in a
 * lock-guarded map. A group not yet loaded reports no children, so the list shows it empty until
 * it is loaded and the list is notified.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

import db.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotes, newest first, in groups of GROUP_SIZE; a group's quotes are loaded when it opens.
 */
public final class QuotesAdapter extends BaseExpandableListAdapter {
    static final int GROUP_SIZE = 20;

    final Context context;
    final Database database;
    // Loaded groups: {quote, author} rows by group position.
    final SparseArray<List<String[]>> groups = new SparseArray<>();
    int quoteCount;
    int currentGroup;

    /**
     * Counts the groups; runs on the UI thread, which the list reads them on.
     */
    public QuotesAdapter(Context context, Database database) {
        this.context = context;
        this.database = database;
        countGroups();
    }

    private void countGroups() {
        Cursor cursor = database.rawQuery("select count(*) from quotes");
        try {
            // count(*) always returns exactly one row, so moveToFirst succeeds even when the table
            // is empty.
            cursor.moveToFirst();
            quoteCount = cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads one group's quotes and makes it the current group; may run on a worker thread.
     */
    public void loadGroup(int group) {
        List<String[]> rows = new ArrayList<>();
        // The offset is group times GROUP_SIZE, so group 2 reads rows 41 to 60 in this order.
        Cursor cursor = database.rawQuery("select quote, author from quotes order by _id desc limit ? offset ?",
                String.valueOf(GROUP_SIZE), String.valueOf(group * GROUP_SIZE));
        try {
            while (cursor.moveToNext()) {
                rows.add(new String[] {cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        // Locked because the UI thread reads the map through rows while a worker may be putting
        // into it; a reload replaces the group's earlier list.
        synchronized (groups) {
            groups.put(group, rows);
        }
        currentGroup = group;
    }

    /**
     * Counts the groups again and reloads one of them; on the UI thread.
     */
    public void reloadGroup(int group) {
        // Recounts first, so getGroupCount already reflects added or removed quotes when the list
        // is notified.
        countGroups();
        loadGroup(group);
        notifyDataSetChanged();
    }

    public int getCurrentGroup() {
        return currentGroup;
    }

    private List<String[]> rows(int group) {
        synchronized (groups) {
            List<String[]> rows = groups.get(group);
            return rows != null ? rows : new ArrayList<String[]>();
        }
    }

    @Override
    public int getGroupCount() {
        // Ceiling division: 45 quotes give (45 + 19) / 20 = 3 groups, 40 give 2, and none give 0.
        return (quoteCount + GROUP_SIZE - 1) / GROUP_SIZE;
    }

    @Override
    public int getChildrenCount(int group) {
        return rows(group).size();
    }

    @Override
    public Object getGroup(int group) {
        // The label bounds are 1-based and capped by the total, so group 2 of 45 quotes shows 41
        // and 45.
        return context.getString(R.string.quotes_group, group * GROUP_SIZE + 1,
                Math.min(quoteCount, (group + 1) * GROUP_SIZE));
    }

    @Override
    public Object getChild(int group, int child) {
        return rows(group).get(child);
    }

    @Override
    public long getGroupId(int group) {
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutUtil.inflate(parent, android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText((String) getGroup(group));
        return view;
    }

    @Override
    public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutUtil.inflate(parent, android.R.layout.simple_expandable_list_item_2, parent, false);
        }
        // Each row is {quote, author}, as loadGroup stores it.
        String[] row = (String[]) getChild(group, child);
        ((TextView) view.findViewById(android.R.id.text1)).setText(row[0]);
        ((TextView) view.findViewById(android.R.id.text2)).setText(row[1]);
        return view;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return false;
    }
}
