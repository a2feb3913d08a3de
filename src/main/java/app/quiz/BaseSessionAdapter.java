package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import db.Database;
import model.SessionItem;
import model.WordEntry;
import viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The base of the saved-word lists (history, favourites, words of the day) and of the text search
 * results. Row 0 is a header, row n shows entries[n - 1]. A table list loads the rows of
 * getTableName() in the order getSortMode() picks (ORDERS), filtered by the search box's text;
 * readFlag() says whether rows show when they were saved.
 */
public abstract class BaseSessionAdapter extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
    // Sort modes of a table list: oldest first, A to Z, Z to A, newest first.
    static final String[] ORDERS = {"ins_time", "word", "word desc", "ins_time desc"};

    protected final Context context;
    protected final Handler handler;
    protected final Database database;
    /**
     * Holds rows only; adapter position n maps to entries[n - 1].
     */
    protected final List<WordEntry> entries = new ArrayList<>();
    protected int totalCount;
    protected boolean showTime;
    protected boolean showDetails = true;
    protected String whereClause;
    // The home's display mode of the list (DictionaryActivity.MODE_*); its page knows it.
    protected int displayMode;
    /**
     * Bound in order to the ? marks of whereClause.
     */
    final List<String> whereArgs = new ArrayList<>();
    /**
     * Holds words rather than positions, so ticks survive reloads and re-sorting.
     */
    final Set<String> checkedItems = new HashSet<>();
    String filterText;
    View.OnClickListener rowClickListener;

    protected BaseSessionAdapter(Context context, Handler handler) {
        this(context, handler, null);
    }

    protected BaseSessionAdapter(Context context, Handler handler, RecyclerView recyclerView) {
        this.context = context;
        this.handler = handler;
        database = Util.getDatabase(context);
        // Runs before subclasses finish construction, so readFlag must not depend on their fields.
        refreshState();
    }

    protected abstract String getTableName();

    protected abstract boolean readFlag();

    protected abstract void saveFlag(boolean flag);

    public abstract int getSortMode();

    protected abstract void saveSortMode(int mode);

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createViewHolder(View view, View.OnClickListener wordClick,
            View.OnLongClickListener wordLongClick, View.OnClickListener actionClick);

    protected abstract void bindRow(BaseViewHolder holder, int position);

    public abstract void removeItem(int position);

    public abstract void clear();

    /**
     * The host hears clicks on a row's word (id item) and menu button (id menu).
     */
    public void setOnRowClickListener(View.OnClickListener listener) {
        rowClickListener = listener;
    }

    /**
     * Shows the rows whose word starts with the text; null or "" shows them all.
     */
    public void filter(String text) {
        filterText = text;
        onPrepared();
        onRefresh();
    }

    /**
     * Builds the query of the next load: the time range, then the search box's text.
     */
    protected void onPrepared() {
        // Cleared first, because onRangeChanged adds the time argument and the like argument
        // follows it.
        whereArgs.clear();
        // Resets whereClause to the time condition alone, so the like clause is never added twice.
        onRangeChanged(0, 0);
        if (filterText != null && !filterText.isEmpty()) {
            whereClause += " and word like ?";
            // For example, "ab" matches every word starting with "ab".
            whereArgs.add(filterText + "%");
        }
    }

    /**
     * The rows saved in the last range × units milliseconds; range 0 takes them all.
     */
    protected void onRangeChanged(long range, long units) {
        whereClause = " where ins_time >= ?";
        // For example, range 7 with units 86,400,000 keeps rows saved within the last 604,800,000
        // ms. Range 0 binds "0", so every row passes.
        whereArgs.add(String.valueOf(range == 0 ? 0 : System.currentTimeMillis() - range * units));
    }

    public void onRefresh() {
        loadWords();
    }

    /**
     * Reads the rows on a worker thread and shows them on the handler's.
     */
    public void loadWords() {
        // The table name and sort order are joined into the SQL text; only the time and filter
        // text are bound as arguments.
        final String sql = "select word, b_meaning, ins_time, exists (select 1 from wn_lwp_new f where f.word = t.word) from "
                + getTableName() + " t" + whereClause + " order by " + ORDERS[getSortMode()];
        // Both taken on the calling thread, so a later filter or sort change does not affect a
        // load already running.
        final String[] args = whereArgs.toArray(new String[0]);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<WordEntry> rows = new ArrayList<>();
                Cursor cursor = database.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    SessionItem item = new SessionItem(cursor.getString(0), cursor.getString(1));
                    item.setTime(cursor.getLong(2));
                    item.setMarked(cursor.getInt(3) != 0);
                    rows.add(item);
                }
                cursor.close();
                // entries is replaced only on the handler's thread, where binding reads it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        entries.clear();
                        entries.addAll(rows);
                        totalCount = rows.size();
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Keeps the sort mode and loads the rows in its order.
     */
    public void sortBy(int mode) {
        saveSortMode(mode);
        onRefresh();
    }

    public void toggleShowTime() {
        // showTime itself is re-read in getItemCount through refreshState, which makes the new
        // flag show on this refresh.
        saveFlag(!showTime);
        notifyDataSetChanged();
    }

    protected void refreshState() {
        showTime = readFlag();
    }

    /**
     * A fresh search starts from an empty list.
     */
    protected void startLoading() {
        // Clears the rows; the header row stays.
        entries.clear();
        notifyDataSetChanged();
    }

    /**
     * The words ticked with the rows' state buttons.
     */
    protected Collection<String> getCheckedItems() {
        return checkedItems;
    }

    /**
     * Keeps ticked only the words that the new rows still have.
     */
    protected void applyCheckedItems(List<WordEntry> rows) {
        Set<String> words = new HashSet<>();
        for (WordEntry entry : rows) {
            words.add(entry.getWord());
        }
        // Ticks for words no longer listed are dropped.
        checkedItems.retainAll(words);
    }

    /**
     * The mark button shows whether the word is in the word book, the state button whether it is ticked.
     */
    protected void bindEntryState(int position, WordEntry item, View markButton, View stateButton) {
        ((CompoundButton) markButton).setChecked(item.isMarked());
        ((CompoundButton) stateButton).setChecked(checkedItems.contains(item.getWord()));
    }

    /**
     * The entry of an adapter position, or null outside the rows.
     */
    public WordEntry getEntry(int position) {
        return position > 0 && position <= entries.size() ? entries.get(position - 1) : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.remove || id == R.id.delete) {
            // For these buttons the tag is the adapter position; share and copy carry the
            // WordEntry itself.
            removeItem((Integer) v.getTag());
        } else if (id == R.id.mark) {
            final WordEntry entry = getEntry((Integer) v.getTag());
            final boolean marked = !entry.isMarked();
            // The row shows the new mark at once; the database write happens off the UI thread.
            entry.setMarked(marked);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Util.setFavorite(context, entry.getWord(), entry.getMeaning(), marked);
                }
            }).start();
        } else if (id == R.id.state) {
            String word = getEntry((Integer) v.getTag()).getWord();
            // remove returns false when the word was not ticked, so a tap toggles the tick.
            if (!checkedItems.remove(word)) {
                checkedItems.add(word);
            }
        } else if (id == R.id.share) {
            WordEntry entry = (WordEntry) v.getTag();
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, entry.getWord() + " - " + entry.getMeaning()), null));
        } else if (id == R.id.copy) {
            WordEntry entry = (WordEntry) v.getTag();
            Util.copyWord(entry.getWord(), entry.getMeaning(), database, context);
        } else if (rowClickListener != null) {
            rowClickListener.onClick(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 and any position past the entries use the header layout.
        return position == 0 || position > entries.size() ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseViewHolder(LayoutUtil.inflate(parent, R.layout.view_header_placeholder, parent, false));
        }
        // The adapter handles both word clicks and action clicks; no long-click listener is
        // passed.
        return createViewHolder(LayoutUtil.inflate(parent, getLayoutId(), parent, false), this, null, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        WordEntry entry = getEntry(position);
        holder.wordText.setText(entry.getWord());
        holder.meaningText.setText(entry.getMeaning());
        bindRow(holder, position);
    }

    @Override
    public int getItemCount() {
        refreshState();
        // One extra row for the header at position 0.
        return entries.size() + 1;
    }
}
