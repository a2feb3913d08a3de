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
import holders.BaseViewHolder;
import holders.WordViewHolder;
import data.Database;

public final class HistoryAdapter extends BaseSessionAdapter {

    public HistoryAdapter(Context context, Handler handler, RecyclerView recyclerView) {
        super(context, handler, recyclerView);
    }

    @Override
    protected final BaseViewHolder createItemHolder(View view, View.OnClickListener onCopyClick, View.OnLongClickListener onItemClick, View.OnClickListener onDeleteClick) {
        return new WordViewHolder(context, view, onCopyClick, onItemClick, onDeleteClick);
    }

    @Override
    protected final int getRowLayout() {
        return R.layout.history_row;
    }

    @Override
    protected final boolean isShowDate() {
        // Dates are shown by default when "k87" is unset.
        return Prefs.getBoolean(context, "k87", true);
    }

    @Override
    protected final void setShowDate(boolean shouldShow) {
        Prefs.putBoolean(context, "k87", shouldShow);
    }

    @Override
    protected final void setMaxSize(int i) {
        Prefs.putInt(context, "b24", i);
    }

    public final void addOrUpdateWord(SessionItem sessionItem) {
        // The list is searched by word. A match only updates its date and stays in place, while a
        // new word is inserted at the top and counted.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).getWord().equals(sessionItem.getWord())) {
                try {
                    ((SessionItem) items.get(i)).setDate(sessionItem.getDate());
                } catch (Exception e) {
                    return;
                }
                notifyDataSetChanged();
                return;
            }
        }
        items.add(0, sessionItem);
        wordCount++;
        notifyDataSetChanged();
    }

    @Override
    public final String getStorageKey() {
        return "wn_word_of_day";
    }

    @Override
    public final void setWordOfDay(final int position) {
        // The database write runs off the main thread, and the list removal is posted back through
        // the handler.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                WordEntry wordEntry = getItem(position);
                if (wordEntry == null) {
                    return;
                }
                String word = wordEntry.getWord();
                Database db = database;
                byte[] keyBytes = Util.keyBytes;
                // The word is escaped because it is embedded inside single quotes in the stored
                // value.
                db.setValue("wn_word_of_day", "word='" + Util.escapeSql(word) + "'");
                handler.post(
                        new RemoveWordTask(HistoryAdapter.this,
                                position));
            }
        }).start();
    }

    @Override
    protected final void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) baseViewHolder;
        SessionItem item = (SessionItem) getItem(position);
        if (showDate) {
            wordViewHolder.dateView.setVisibility(View.VISIBLE);
            wordViewHolder.dateView.setText(Util.formatDate(context, item.getDate()));
        } else {
            wordViewHolder.dateView.setVisibility(View.GONE);
        }
        if (showActions) {
            wordViewHolder.shareButton.setTag(position);
            wordViewHolder.deleteButton.setTag(position);
            wordViewHolder.copyButton.setTag(position);
            wordViewHolder.wordView.setTag(item);
            wordViewHolder.meaningView.setTag(item);
            wordViewHolder.actionsLayout.setVisibility(View.VISIBLE);
            setupActions(position, item, wordViewHolder.copyButton, wordViewHolder.deleteButton);
            return;
        }
        wordViewHolder.actionsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void clearHistory() {
        // The count resets immediately, but the items clear only after the background write
        // succeeds. On an SQLite error the count and the list disagree.
        wordCount = 0;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Database db = database;
                    byte[] keyBytes = Util.keyBytes;
                    db.setValue("wn_word_of_day", null);
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            items.clear();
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
    public final int getMaxSize() {
        // A maximum size of 3 is used when "b24" is unset.
        return Prefs.getInt(context, "b24", 3);
    }
}
