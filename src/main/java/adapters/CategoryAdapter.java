package adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.LayoutUtil;

import com.bddroid.android.verbgujarati.R;

import callback.ResultCallback;
import db.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The words of one category (words.catgry), loaded in the background; marked words are the ones
 * saved in the word book (wn_lwp_new).
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.WordHolder> {
    // A category's id ("0", "1", ...) or, once its label is tapped, its name.
    public String category;
    /**
     * Compared with names in getCategoryId; a category equal to one of them becomes that name's
     * index.
     */
    final String[] names;
    final ResultCallback callback;
    final Database database;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only replaced on the UI thread, where the RecyclerView binds from it.
     */
    List<Row> items = new ArrayList<>();

    public CategoryAdapter(Context context, String[] names, String category, ResultCallback callback) {
        this.names = names;
        this.category = category;
        this.callback = callback;
        database = Database.getInstance(context);
        reloadItems();
    }

    /**
     * The id of the category: a name's index, else the category as given.
     */
    public String getCategoryId() {
        // For example, with names {"Food", "Travel"}, "Travel" gives "1" and "3" stays "3".
        int index = Arrays.asList(names).indexOf(category);
        return index < 0 ? category : String.valueOf(index);
    }

    /**
     * Loads the category's words on a worker thread, then hands them to the callback on the UI thread.
     */
    public void reloadItems() {
        // Taken before the thread starts, so a later change to category does not affect a load
        // already running.
        final String id = getCategoryId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Row> rows = new ArrayList<>();
                // A null id loads nothing, and the callback still gets an empty list.
                if (id != null) {
                    // The exists column is 1 when the word is in the word book; it becomes
                    // Row.marked.
                    Cursor cursor = database.rawQuery("select word, meaning, exists (select 1 from wn_lwp_new f where f.word = w.word)"
                            + " from words w where catgry = ? order by word", id);
                    while (cursor.moveToNext()) {
                        rows.add(new Row(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0));
                    }
                    cursor.close();
                }
                // The rows are built off the UI thread and only handed over on it, so items never
                // changes under a bind.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        items = rows;
                        callback.onResult(rows);
                    }
                });
            }
        }).start();
    }

    /**
     * Saves every unmarked word of the list in the word book; the callback gets the ones it marked.
     */
    public void selectUnmatched(ResultCallback resultCallback) {
        updateMarks(true, resultCallback);
    }

    /**
     * Removes every marked word of the list from the word book; the callback gets the ones it unmarked.
     */
    public void unmarkWords(ResultCallback resultCallback) {
        updateMarks(false, resultCallback);
    }

    private void updateMarks(final boolean mark, final ResultCallback resultCallback) {
        // Uses the rows shown now; a reload started later does not change what is updated.
        final List<Row> rows = items;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Row> modified = new ArrayList<>();
                for (Row row : rows) {
                    // Rows already in the wanted state are skipped, so they are never inserted
                    // twice or deleted again.
                    if (row.marked == mark) {
                        continue;
                    }
                    if (mark) {
                        database.execSQL("insert into wn_lwp_new (word, b_meaning, ins_time) values (?, ?, ?)",
                                row.word, row.meaning, System.currentTimeMillis());
                    } else {
                        database.execSQL("delete from wn_lwp_new where word = ?", row.word);
                    }
                    // These are the same Row objects as in items, so the new mark shows on the
                    // next bind.
                    row.marked = mark;
                    modified.add(row);
                }
                // Runs on the worker thread, not through the handler; callers touching views must
                // post to the UI thread themselves.
                resultCallback.onResult(modified);
            }
        }).start();
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WordHolder(LayoutUtil.inflate(viewGroup, R.layout.category_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        Row row = items.get(position);
        holder.word.setText(row.word);
        holder.meaning.setText(row.meaning);
        holder.mark.setChecked(row.marked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Word and meaning are fixed; only the mark changes after loading.
     */
    static final class Row {
        final String word;
        final String meaning;
        boolean marked;

        Row(String word, String meaning, boolean marked) {
            this.word = word;
            this.meaning = meaning;
            this.marked = marked;
        }
    }

    static final class WordHolder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;
        final CheckBox mark;

        WordHolder(View view) {
            super(view);
            word = view.findViewById(R.id.word);
            meaning = view.findViewById(R.id.meaning);
            mark = view.findViewById(R.id.mark);
        }
    }
}
