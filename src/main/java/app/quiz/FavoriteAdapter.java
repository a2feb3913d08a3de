package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import db.Database;

import holders.BaseViewHolder;
import holders.WordHolder;

import model.SessionItem;
import model.WordEntry;

/**
 * Favourites list stored in table wn_lwp_new; row layout, header flag and column count come from
 * preferences.
 */
public final class FavoriteAdapter extends BaseSessionAdapter {
    @Override
    public final WordEntry getItemAt(int index) {
        return null;
    }

    @Override
    public final void onPositionChanged(int force) {
    }

    /**
     * Deletes every row on a background thread and clears the list only after that, on the
     * handler's thread, so the screen never shows empty while rows remain stored.
     */
    @Override
    public final void clearAll() {
        changeCount = 0;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Database db = FavoriteAdapter.this.database;
                byte[] bArr = Util.bytes;
                db.delete("wn_lwp_new", null);
                FavoriteAdapter.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        FavoriteAdapter.this.items.clear();
                        FavoriteAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected final boolean isShowHeader() {
        return Prefs.getBoolean(context, "k73", true);
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.favorite_row;
    }

    @Override
    public final int getColumnCount() {
        // Defaults to 3 columns until one is saved.
        return Prefs.getInt(context, "b23", 3);
    }

    @Override
    public final String getTableName() {
        return "wn_lwp_new";
    }

    @Override
    protected final BaseViewHolder createHolder(View view, View.OnClickListener ViewCL, View.OnLongClickListener ViewLCL, View.OnClickListener button) {
        return new WordHolder(context, view, ViewCL, ViewLCL);
    }

    @Override
    protected final void bindFavorite(BaseViewHolder p1, int index) {
        WordHolder wordholder = (WordHolder) p1;
        SessionItem sessionitem = (SessionItem) getItem(index);
        if (showDate) {
            wordholder.timeView.setVisibility(0);
            wordholder.timeView.setText(Util.formatDate(context, sessionitem.getTime()));
        } else {
            wordholder.timeView.setVisibility(8);
        }
        if (showActions) {
            wordholder.deleteView.setTag(index);
            wordholder.shareView.setTag(getItem(index));
            wordholder.copyView.setTag(getItem(index));
            wordholder.actionsView.setVisibility(0);
        } else {
            wordholder.actionsView.setVisibility(8);
        }
    }

    @Override
    protected final void setShowHeader(boolean show) {
        Prefs.putBoolean(context, "k73", show);
    }

    @Override
    protected final void setColumnCount(int count) {
        Prefs.putInt(context, "b23", count);
    }

    /**
     * The stored word is deleted in the background while the row is removed via the handler. The
     * task gets index - 1 as list position and index as adapter position, so list slot 0 shows at
     * row 1; a null item returns null and changes nothing.
     */
    @Override
    public final WordEntry removeAt(int index) {
        final WordEntry em = getItem(index);
        if (em == null) return null;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Util.deleteLwpWord(em.getWord(), FavoriteAdapter.this.database);
            }
        }).start();
        changeCount--;
        handler.post(new RemoveItemTask(this, index - 1, index));
        return em;
    }

    /**
     * New favourites go to the top of the list.
     */
    public final void addFavorite(SessionItem sessionitem) {
        items.add(0, sessionitem);
        changeCount++;
        notifyDataSetChanged();
    }

    /**
     * When the word is shown, its row is dropped through the handler with the same one-slot offset
     * as removeAt. When it is not shown, only the stored copy is deleted. Either way changeCount
     * goes down by one.
     */
    public final void removeFavorite(final WordEntry word) {
        if (word != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (word.getWord().equals(items.get(i).getWord())) {
                        int k = i + 1;
                        changeCount--;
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
            changeCount--;
        }
    }

    public FavoriteAdapter(Context context, Handler handler1, RecyclerView recyclerview1) {
        super(context, handler1, recyclerview1);
    }
}
