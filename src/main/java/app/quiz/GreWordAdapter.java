/*
 * Pages through the fixed WordData.WORDS table fifty words at a time and shows them below a header
 * placeholder row. loadWords builds each page's GreWord objects with their details text and posts
 * the loaded callback through the handler. It then looks up English and other meanings from the
 * database on a background thread and posts a redraw. Position 0 is the header, so row i shows
 * items[i - 1], and getWord uses the same shift. Click and long-click listeners must be set before
 * rows are created, because each holder takes them at construction.
 */
package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.utility.WordData;

import callback.AdapterCallback;

import model.GreWord;
import model.WordEntry;

import db.Database;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GreWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    Database database;
    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;
    ArrayList items;
    AdapterCallback callback;
    Handler handler;

    /**
     * All setup sits in one try block; if anything throws, the trace is printed and the fields not
     * yet assigned stay null.
     */
    public GreWordAdapter(Context context, Handler handler, Database database, AdapterCallback callback) {
        try {
            this.context = context;
            this.handler = handler;
            this.callback = callback;
            this.database = database;
            new AtomicBoolean(false);
            items = new ArrayList();
            AppSettings.getInstance(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        if (viewholder instanceof GreWordHolder) {
            GreWordHolder grewordholder = (GreWordHolder) viewholder;
            // Adapter position 1 maps to list index 0 because of the header, and the tag stores
            // that list index on the row view.
            GreWord grewordentry = (GreWord) items.get(i - 1);
            grewordholder.itemView.setTag(Integer.valueOf(i - 1));
            if (grewordentry != null) {
                grewordholder.word.setText(grewordentry.getWord());
                grewordholder.engMeaning.setText(grewordentry.getEngMeaning());
                grewordholder.meaning.setText(grewordentry.getMeaning());
                grewordholder.details.setText(grewordentry.getDetails());
            }
        } else {
            boolean flag = viewholder instanceof HeaderHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        RecyclerView.ViewHolder viewholder;
        // Type 1 is a word row and type 0 is the header; any other type is rejected at once.
        if (i == 1) {
            viewholder = new GreWordHolder(LayoutUtil.inflate(viewgroup, R.layout.item_gre_word, viewgroup, false), mClickListener, mLongClickListener);
        } else if (i == 0) {
            viewholder = new HeaderHolder(LayoutUtil.inflate(viewgroup, R.layout.view_header_placeholder, viewgroup, false));
        } else {
            throw new RuntimeException("there is no type that matches the type " + i + " + make sure your using types correctly");
        }
        return viewholder;
    }

    /**
     * The argument is a zero-based page number.
     */
    public final void loadWords(int i) {
        if (items != null)
            items.clear();
        // Page 2 starts at j = 100 and covers indices 100 to 149. Page 23 starts at 1150 and stops
        // at 1167, holding 18 words; page 24 and later are empty.
        int j = i * 50;
        // pages of 50 words, at most 1168 words in total
        for (i = j; i < j + 50 && i < 1168; i++) {
            String s = WordData.WORDS[i][0];
            GreWord grewordentry = new GreWord(s);
            int k = 1;
            // Scans columns 1 to 4 and takes the first value that is not an integer as details,
            // skipping numeric columns. For "3", "12", "note", the loop stops at column 3. If all
            // four columns parse as numbers, details stay unset.
            do {
                label0:
                {
                    if (k < 5)
                        try {
                            Integer.parseInt(WordData.WORDS[i][k]);
                        } catch (NumberFormatException numberformatexception) {
                            grewordentry.setDetails(WordData.WORDS[i][k]);
                            break label0;
                        }
                    else
                        break;
                    k++;
                    continue;
                }
                break;
            } while (true);
            items.add(grewordentry);
        }
        // onLoaded is posted before the meaning lookup starts, so it can run while meanings are
        // still missing.
        handler.post(new ReloadRunnable(this));

        // Meanings are looked up off the main thread and written into the same objects, then a
        // refresh is posted so rows show them. The lookup walks its own copy of this page, which a
        // later page's clear leaves alone.
        final ArrayList page = new ArrayList(items);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < page.size(); i++) {
                    GreWord grewordentry = (GreWord) page.get(i);
                    // A null entry ends the whole lookup early, and then no refresh is posted.
                    if (grewordentry == null)
                        return;
                    String s = Util.findEngMeaning(grewordentry.getWord(), database);
                    // A meaning is only written when the lookup finds one, so a failed lookup
                    // leaves the field unchanged.
                    if (s != null)
                        grewordentry.setEngMeaning(s);
                    s = Util.findMeaning(grewordentry.getWord(), database);
                    if (s != null)
                        grewordentry.setMeaning(s);
                }

                handler.post(new RefreshRunnable(GreWordAdapter.this));
            }
        });
        thread.start();
    }

    @Override
    public final int getItemCount() {
        // Adds one row for the header, so an empty list still reports a count of 1.
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only position 0 is the header.
        boolean flag = false;
        if (i == 0)
            flag = true;
        if (flag)
            return 0;
        else
            return 1;
    }

    /**
     * Takes an adapter position, not a list index; position 0 would read index -1 and throw.
     */
    public final WordEntry getWord(int i) {
        return (WordEntry) items.get(i - 1);
    }

    public final void setClickListener(View.OnClickListener onclicklistener) {
        mClickListener = onclicklistener;
    }

    public final void setLongClickListener(View.OnLongClickListener onlongclicklistener) {
        mLongClickListener = onlongclicklistener;
    }

    static final class GreWordHolder extends RecyclerView.ViewHolder {

        TextView word;
        TextView engMeaning;
        TextView meaning;
        TextView details;

        GreWordHolder(View view, android.view.View.OnClickListener onclicklistener, android.view.View.OnLongClickListener onlongclicklistener) {
            super(view);
            view.setOnClickListener(onclicklistener);
            view.setOnLongClickListener(onlongclicklistener);
            word = (TextView) view.findViewById(R.id.word);
            engMeaning = (TextView) view.findViewById(R.id.eng_meaning);
            meaning = (TextView) view.findViewById(R.id.meaning);
            details = (TextView) view.findViewById(R.id.details);
        }
    }

    static final class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);
        }
    }
}
