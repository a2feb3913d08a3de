/*
 * Lists quotes in an expandable list fed by QuotesAdapter and lets the user add one with its
 * author. Opening a group loads it on a background thread and then refreshes the list on the UI
 * thread. QuotesExpandRunnable starts on its own thread when the screen opens, and
 * QuoteInsertRunnable saves each new quote off the UI thread.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuotesAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import db.Database;

/**
 * The quotes in groups, the newest first, and a form to add one.
 */
public class QuotesActivity extends AppCompatActivity {
    Database database;
    QuotesAdapter adapter;
    ExpandableListView listView;
    EditText quoteInput, authorInput;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_quotes);
        setTitle(R.string.quotes);
        quoteInput = findViewById(R.id.quote_input);
        authorInput = findViewById(R.id.author_input);
        listView = findViewById(R.id.quotes_list);
        database = Database.getInstance(this);
        adapter = new QuotesAdapter(this, database);
        listView.setAdapter(adapter);
        // A group is loaded when it opens, and becomes the current group.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int group) {
                // The group's load runs off the UI thread, while notifyDataSetChanged must run on
                // it, hence the hop back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadGroup(group);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).start();
            }
        });
        // Started only after the adapter and the expand listener are in place.
        new Thread(new QuotesExpandRunnable(this)).start();
    }

    /**
     * Adds the typed quote; an empty one is refused.
     */
    public void onAddQuoteClick(View v) {
        String quote = quoteInput.getText().toString();
        // A quote that Util.normalizeText reduces to an empty string is refused with a toast; the
        // author may be left empty.
        if (Util.normalizeText(quote).isEmpty()) {
            Toast.makeText(this, R.string.quote_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The thread gets the typed texts as strings before the boxes are cleared, so clearing
        // them doesn't change what is saved.
        new Thread(new QuoteInsertRunnable(this, quote, authorInput.getText().toString())).start();
        quoteInput.setText("");
        authorInput.setText("");
    }
}
