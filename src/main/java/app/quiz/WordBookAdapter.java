/*
 * Loads every saved word with its meaning in the constructor. A Timer thread then posts
 * RefreshTask to the main handler once per delay, so refresh steps the current row on the UI
 * thread. Binding activates only the current row, and only while not stopped. An empty book starts
 * stopped and never creates a timer, so stop does nothing for it.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;

import db.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The word book's list: the saved words (wn_lwp_new), stepped through every rotationDelay seconds
 * (RefreshTask) until stopped (StopTask); the current word's row is activated.
 */
public final class WordBookAdapter extends RecyclerView.Adapter<WordBookAdapter.WordHolder> {

    final List<String[]> items = new ArrayList<>();
    final View.OnLongClickListener longClickListener;
    /**
     * Main-looper handler: timer ticks run on the Timer thread and must hop here before touching
     * the adapter or views.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    RecyclerView recyclerView;
    /**
     * Starts at 0, so the first word is activated before the first tick.
     */
    int current;
    boolean stopped;
    Timer timer;

    public WordBookAdapter(Context context, View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        Cursor cursor = Database.getInstance(context).rawQuery("select word, b_meaning from wn_lwp_new order by _id");
        while (cursor.moveToNext()) {
            items.add(new String[] {cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        // An empty word book has nothing to step through.
        if (items.isEmpty()) {
            stopped = true;
            return;
        }
        // rotationDelay is in seconds, and multiplying by 1000L keeps the product a long; for
        // example 5 gives 5000 ms, with the first step after one delay and then one every delay.
        // Timer.schedule rejects a period of zero or less.
        long delay = AppSettings.getInstance(context).rotationDelay * 1000L;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new RefreshTask(WordBookAdapter.this));
            }
        }, delay, delay);
    }

    /**
     * Steps to the next word; a step posted before a stop is dropped.
     */
    void refresh() {
        if (stopped) {
            return;
        }
        // Wraps around: with 3 words, current 2 steps to 0. items is never empty here, because an
        // empty book stays stopped.
        current = (current + 1) % items.size();
        notifyDataSetChanged();
        // Null until the adapter is attached to a list.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(current);
        }
    }

    void updateView() {
        notifyDataSetChanged();
    }

    /**
     * Stops the stepping; once stopped, stopping again does nothing.
     */
    public void stop() {
        if (timer != null) {
            new StopTask(this).run();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WordHolder(LayoutUtil.inflate(viewGroup, R.layout.word_book_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        holder.word.setText(items.get(position)[0]);
        holder.meaning.setText(items.get(position)[1]);
        holder.itemView.setActivated(!stopped && position == current);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class WordHolder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;

        WordHolder(View view) {
            super(view);
            word = view.findViewById(R.id.word);
            meaning = view.findViewById(R.id.meaning);
        }
    }
}
