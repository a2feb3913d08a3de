package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.SessionAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import callback.AdapterCallback;
import db.Database;

/**
 * The search sessions (bsession), each with the number of words looked up in it. The current one
 * (pref "a7") gets the words looked up from now on; the menu starts a new one.
 */
public class SessionsActivity extends AppCompatActivity implements AdapterCallback {
    Database database;
    SessionAdapter adapter;
    View emptyView;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_sessions);
        database = Database.getInstance(this);
        emptyView = findViewById(R.id.no_sessions);
        RecyclerView list = findViewById(R.id.session_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SessionAdapter(this, database, this);
        list.setAdapter(adapter);
        adapter.reload();
    }

    @Override
    public void onLoaded() {
        // Run after each load and after a delete, so the empty view follows the row count.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sessions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.new_session) {
            return super.onOptionsItemSelected(item);
        }
        // The name is numbered by row count plus one: with three sessions the new one gets 4.
        // After a delete a number can repeat.
        database.execSQL("insert into bsession (word, ins_time) values (?, ?)",
                getString(R.string.session_name, adapter.getItemCount() + 1), System.currentTimeMillis());
        // Reloaded so the new row shows.
        adapter.reload();
        return true;
    }

    /**
     * A row's switch makes its session the current one, or leaves none current when it was.
     */
    public void onSessionCurrentClick(View v) {
        long id = adapter.getSession((Integer) v.getTag()).getId();
        if (id == adapter.getSelectedId()) {
            // Clicking the current session again clears it; -1 means no session is current.
            id = -1;
        }
        // The preference is written first, so the choice persists even if the adapter update
        // fails.
        Prefs.putLong(this, "a7", id);
        adapter.setSelectedId(id);
    }

    /**
     * Deletes the row's session; the words looked up in it stay in the history.
     */
    public void onSessionDeleteClick(View v) {
        int position = (Integer) v.getTag();
        long id = adapter.getSession(position).getId();
        database.execSQL("delete from bsession where _id = ?", id);
        // When the current session is deleted, the preference is cleared so it never names a
        // deleted row.
        if (id == adapter.getSelectedId()) {
            Prefs.putLong(this, "a7", -1);
            adapter.setSelectedId(-1);
        }
        // The row is removed in place without reloading.
        adapter.removeAt(position);
        onLoaded();
    }
}
