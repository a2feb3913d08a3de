package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import db.Database;

import viewholder.BaseViewHolder;
import viewholder.WordHolder;

import model.SessionItem;
import model.WordEntry;

/**
 * Favourites list stored in table wn_lwp_new; row layout, date flag and sort mode come from
 * preferences.
 */
public final class FavoriteAdapter extends BaseSessionAdapter {
    public final WordEntry getItemAt(int index) {
        return null;
    }

    public final void onPositionChanged(int force) {
    }

    /**
     * Deletes every row on a background thread and clears the list only after that, on the
     * handler's thread, so the screen never shows empty while rows remain stored.
     */
    @Override
    public final void clear() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Database db = FavoriteAdapter.this.database;
                byte[] bArr = Util.bytes;
                db.delete("wn_lwp_new", null);
                FavoriteAdapter.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        FavoriteAdapter.this.totalCount = 0;
                        FavoriteAdapter.this.entries.clear();
                        FavoriteAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected final boolean readFlag() {
        return Prefs.getBoolean(context, "k73", true);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.favorite_row;
    }

    @Override
    public final int getSortMode() {
        // Defaults to newest first (ORDERS[3]) until a mode is saved.
        return Prefs.getInt(context, "b23", 3);
    }

    @Override
    public final String getTableName() {
        return "wn_lwp_new";
    }

    @Override
    protected final BaseViewHolder createViewHolder(View view, View.OnClickListener wordClick, View.OnLongClickListener wordLongClick, View.OnClickListener actionClick) {
        return new WordHolder(context, view, wordClick, wordLongClick);
    }

    @Override
    protected final void bindRow(BaseViewHolder holder, int index) {
        WordHolder wordholder = (WordHolder) holder;
        SessionItem sessionitem = (SessionItem) getEntry(index);
        if (showTime) {
            wordholder.timeView.setVisibility(View.VISIBLE);
            wordholder.timeView.setText(Util.formatDate(context, sessionitem.getTime()));
        } else {
            wordholder.timeView.setVisibility(View.GONE);
        }
        if (showDetails) {
            wordholder.deleteView.setTag(index);
            wordholder.shareView.setTag(getEntry(index));
            wordholder.copyView.setTag(getEntry(index));
            wordholder.actionsView.setVisibility(View.VISIBLE);
        } else {
            wordholder.actionsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void saveFlag(boolean show) {
        Prefs.putBoolean(context, "k73", show);
    }

    @Override
    protected final void saveSortMode(int mode) {
        Prefs.putInt(context, "b23", mode);
    }

    /**
     * The stored word is deleted in the background while the row is removed via the handler. The
     * task gets index - 1 as list position and index as adapter position, so list slot 0 shows at
     * row 1; a null item changes nothing.
     */
    @Override
    public final void removeItem(int index) {
        final WordEntry em = getEntry(index);
        if (em == null) return;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Util.deleteLwpWord(em.getWord(), FavoriteAdapter.this.database);
            }
        }).start();
        totalCount--;
        handler.post(new RemoveItemTask(this, index - 1, index));
    }

    /**
     * New favourites go to the top of the list.
     */
    public final void addFavorite(SessionItem sessionitem) {
        entries.add(0, sessionitem);
        totalCount++;
        notifyDataSetChanged();
    }

    /**
     * When the word is shown, its row is dropped through the handler with the same one-slot offset
     * as removeItem. When it is not shown, only the stored copy is deleted. Either way totalCount
     * goes down by one.
     */
    public final void removeFavorite(final WordEntry word) {
        if (word != null && entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                try {
                    if (word.getWord().equals(entries.get(i).getWord())) {
                        int k = i + 1;
                        totalCount--;
                        handler.post(new RemoveItemTask(this, i, k));
                        return;
                    }
                } catch (Exception exception) {
                    return;
                }
            }
            (new Thread(new Runnable() {
                @Override
                public final void run() {
                    Util.deleteLwpWord(word.getWord(), FavoriteAdapter.this.database);
                }
            })).start();
            totalCount--;
        }
    }

    public FavoriteAdapter(Context context, Handler handler, RecyclerView recyclerView) {
        super(context, handler, recyclerView);
    }
}
