/*
 * Shows the user's saved words in a vertical list, with the adapter built around this activity and
 * a long-press callback. A long press on a row opens a popup menu at the coordinates held in
 * touchPoint, and every menu item calls the adapter's stop. The same stop call runs when the
 * activity is destroyed. The item touch listener is handed this activity.
 */
package com.solrivo.android.main.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.WordBookAdapter;

import com.bddroid.android.verbgujarati.R;

/**
 * The user's saved words, stepped through on a timer; a long press opens a menu where the finger is.
 */
public class WordBookActivity extends AppCompatActivity {
    /**
     * Starts at (0, 0) and is read by showMenu to place the menu anchor.
     */
    PointF touchPoint;
    WordBookAdapter host;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_word_book);
        touchPoint = new PointF();
        RecyclerView list = findViewById(R.id.word_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addOnItemTouchListener(new WordBookTouchListener(this));
        host = new WordBookAdapter(this, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenu();
                return true;
            }
        });
        list.setAdapter(host);
        // Checked once, right after the adapter is attached: the empty view shows only when it has
        // zero items then.
        findViewById(R.id.empty).setVisibility(host.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the menu at the last touch point, over the list.
     */
    void showMenu() {
        // The anchor view is moved to the touch coordinates so the popup, which attaches to its
        // anchor, opens where the finger was.
        View anchor = findViewById(R.id.menu_anchor);
        anchor.setX(touchPoint.x);
        anchor.setY(touchPoint.y);
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.word_book);
        // One listener for all items: whichever item is picked, the adapter's stop runs and the
        // click counts as handled.
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                host.stop();
                return true;
            }
        });
        menu.show();
    }

    @Override
    protected void onDestroy() {
        // Runs before the base onDestroy, while the adapter is still reachable.
        host.stop();
        super.onDestroy();
    }
}
