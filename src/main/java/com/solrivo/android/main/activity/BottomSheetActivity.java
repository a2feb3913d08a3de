package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.WordListAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.DefaultsInitializer;
import com.solrivo.android.main.utility.Util;

import callback.SearchCallback;
import db.Database;
import model.WordEntry;

/**
 * The word sheet: the meaning of the word its intent brings (Intent.EXTRA_TEXT), with speech; a
 * long press on a word speaks it. Add keeps the word among the favourites, Share sends it, More
 * opens it in the home.
 */
public class BottomSheetActivity extends SpeakingActivity implements SearchCallback {
    WordListAdapter adapter;
    TextView messageView;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        DefaultsInitializer.applyDefaults(this);
        Database database = Util.openDatabase(this);
        String word = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (database == null || word == null || word.trim().isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.bottom_sheet);
        messageView = findViewById(R.id.sheet_message);
        RecyclerView list = findViewById(R.id.sheet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WordListAdapter(this, database, this);
        list.setAdapter(adapter);
        startSpeech();
        adapter.lookupWord(word, false);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.onDetach();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public boolean onWordLongClick(View view) {
        Object tag = view.getTag();
        speak(tag != null ? tag.toString() : ((TextView) view).getText().toString());
        return true;
    }

    public void addWord(final WordEntry entry) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Util.setFavorite(BottomSheetActivity.this, entry.getWord(), entry.getMeaning(), true);
                Util.showMessage(BottomSheetActivity.this, getString(R.string.added_to_favorites, entry.getWord()));
            }
        }).start();
    }

    public void share(String word, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, word + " - " + title);
        startActivity(Intent.createChooser(send, null));
    }

    /**
     * Opens the sheet's word in the home, where all of its page shows.
     */
    public void showMore(String title) {
        startActivity(new Intent(this, DictionaryActivity.class).putExtra("word", adapter.getCurrentWord()));
        finish();
    }

    @Override
    public void onSearchStarted() {
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void onWordNotFound(String query) {
        messageView.setText(getString(R.string.no_result, query));
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchFinished() {
    }
}
