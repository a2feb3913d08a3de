/*
 * Shows a word list in a RecyclerView under a 24-tab strip, plus an ad loader bound to a template
 * container. onCreate opens the database and styles the tabs, handing tab selection to
 * TabPageSelectListener. It then sets up the list, schedules ResultPollTask on a Timer and
 * attaches a scroll behaviour that moves the tab strip. setupAdapter creates a GreWordAdapter
 * around the shared handler and database, and the adapter is attached to the list only once its
 * callback reports the load finished. Tapping a row opens DictionaryActivity on that word, while a
 * long press copies the word and meaning off the UI thread.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.GreWordAdapter;
import com.astuetz.SlidingTabStrip;
import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;
import callback.AdapterCallback;
import scroll.TabStripScrollBehavior;
import model.WordEntry;
import ads.AdLoader;
import db.Database;

import java.util.Timer;

public class GREListActivity extends AppCompatActivity {

    GreWordAdapter adapter;
    View englishCharLayout;


    View quickReturnFooter;
    RecyclerView recyclerView;
    WrapContentLinearLayoutManager layoutManager;
    int stripOffset;
    SlidingTabStrip tabStrip;
    protected View.OnClickListener clickListener;
    Handler uiHandler;
    protected View.OnLongClickListener longClickListener;
    Database wordDatabase;
    /**
     * uiHandler and wordDatabase are set in onCreate, so calling this earlier would pass nulls to
     * the adapter. The adapter is attached only in onLoaded, so the list stays empty until the
     * first load finishes; a null list view skips attachment, and failures there are only logged.
     * Listeners are set before loadWords so rows built by the load get them.
     */
    protected final void setupAdapter() {
        adapter = new GreWordAdapter(this, uiHandler, wordDatabase, new AdapterCallback() {
            @Override
            public final void onLoaded() {
                if (recyclerView != null) {
                    try {
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        adapter.setClickListener(clickListener);
        adapter.setLongClickListener(longClickListener);
        adapter.loadWords(0);
    }

    /**
     * Both listeners are built here, before onCreate, so they exist whenever setupAdapter hands
     * them to the adapter.
     */
    public GREListActivity() {
        clickListener = new ItemClickListener();
        longClickListener = new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // A row's tag is its index, and the adapter is read one past it: tag 0 asks for
                // word 1. A null entry still consumes the long press.
                WordEntry entry = adapter.getWord(((Integer) view.getTag()).intValue() + 1);
                if (entry == null) {
                    return true;
                }
                try {
                    // The copy works on the database, so it runs on a fresh thread and posts its
                    // toast back to the UI thread; a failure to start the thread is ignored.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            String word = entry.getWord();
                            String meaning = entry.getMeaning();
                            Util.copyWord(word, meaning, wordDatabase, GREListActivity.this);
                            runOnUiThread(new WordCopyDoneRunnable());
                        }
                    });
                    thread.start();
                } catch (Exception e) {}
                return true;
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Util.applyTheme(this);

        super.onCreate(bundle);
        setContentView(R.layout.gre_list_activity);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bound to the main looper and passed to the adapter in setupAdapter.
        this.uiHandler = new Handler(Looper.getMainLooper());
        wordDatabase = Util.openDatabase(this);
        tabStrip = findViewById(R.id.tabs);
        tabStrip.expandTabs();
        // The indicator colour comes from a stored preference and falls back to the default accent
        // colour.
        tabStrip.setIndicatorColor(Prefs.getInt(this, "k99", AppConstants.DEFAULT_ACCENT_COLOR));
        tabStrip.useIndicatorColorForSelectedText();
        Resources resources = getResources();
        tabStrip.setTextSize(Util.dpToPx(resources,resources.getInteger(R.integer.pager_tab_strip_text)));
        tabStrip.setUnderlineHeight(Util.dpToPx(resources,1));
        tabStrip.setUnderlineColor(getResources().getColor(android.R.color.transparent));
        tabStrip.setIndicatorHeight(Util.dpToPx(resources,4));
        tabStrip.setOnTabSelectedListener(new TabPageSelectListener(this));


        // Tab titles run from L1 to L24: index i gets the title L(i+1).
        String[] strings = new String[24];
        for (int i = 0; i < strings.length; ++i) {
            strings[i] = "L" + (i + 1);
        }
        tabStrip.setTabTitles(strings);

        englishCharLayout = findViewById(R.id.english_char_layout);
        recyclerView = findViewById(R.id.rv);
        quickReturnFooter = findViewById(R.id.quick_return_footer);
        quickReturnFooter.setVisibility(View.GONE);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, Util.getListDivider(this)));
        // The first poll runs 10 ms later on the Timer's own thread, not the UI thread; onDestroy
        // cancels the timer.
        pollTimer = new Timer();
        pollTimer.schedule(new ResultPollTask(this), 10L);
        // The offset is minus the bottom bar height plus 4 dp; with a 112-pixel bar and 4 dp equal
        // to 8 pixels, it is -104.
        stripOffset = -getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height) + Util.dpToPx(getResources(), 4);
        TabStripScrollBehavior.TabStripScrollBehaviorBuilder builder = new TabStripScrollBehavior.TabStripScrollBehaviorBuilder(1);
        builder.setTabStrip(tabStrip);
        builder.setOffset(stripOffset);
        builder.applyDefaults();
        TabStripScrollBehavior behavior = builder.build();
        recyclerView.addOnScrollListener(behavior);

        adManager = new AdLoader(this, "ca-app-pub-0000000000000000/0000000000", (ViewGroup) findViewById(R.id.templateContainer));
    }

    private AdLoader adManager;
    private Timer pollTimer;
    @Override
    protected final void onDestroy() {
        // The ad loader holds this activity's container, so it is released before the activity is
        // destroyed; the poll timer's thread is ended with it.
        if (adManager != null) {
            adManager.destroy();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }

    /**
     * Opens the home on the tapped word; the row's tag is its list index.
     */
    final class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Uses the same tag-plus-one lookup as the long press and passes the word to
            // DictionaryActivity under the word extra.
            WordEntry entry = adapter.getWord(((Integer) view.getTag()).intValue() + 1);
            startActivity(new Intent(GREListActivity.this, DictionaryActivity.class).putExtra("word", entry.getWord()));
        }
    }

    /**
     * Says on the UI thread that the long-pressed word was copied.
     */
    final class WordCopyDoneRunnable implements Runnable {
        @Override
        public void run() {
            Util.showToast(GREListActivity.this, getString(R.string.word_copied), Toast.LENGTH_SHORT);
        }
    }
}
