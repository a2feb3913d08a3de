package com.solrivo.android.main.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.view.MyAutoComplete;
import com.solrivo.android.main.view.RewardView;

import db.Database;
import listener.FabVisibilityCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Word matching: a grid of dictionary words and the Gujarati meaning of one of them; the player
 * types the word it means. When every word is matched the grid gives way to an overlay with the
 * reward; a tap on the overlay starts a new round.
 */
public class ActivityWordMatching extends AppCompatActivity {
    static final int WORD_COUNT = 6;

    Dialog dialog;
    View popupView;
    Bitmap gridBitmap;
    Handler handler;
    Animation gameScreenAnimation, overlayAnimation;
    RewardView rewardView;
    boolean fabEnabled = true;
    FabVisibilityCallback fabCallbacks;
    MyAutoComplete input;
    GridLayout grid;
    // The round's words as {word, meaning}; the grid cell i shows words[i].
    final List<String[]> words = new ArrayList<>();
    // Indexes of the words still to match, in the order their meanings are asked.
    final List<Integer> unmatched = new ArrayList<>();
    int score;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_word_matching);
        handler = new Handler(Looper.getMainLooper());
        popupView = findViewById(R.id.popup);
        rewardView = findViewById(R.id.reward_view);
        grid = findViewById(R.id.grid);
        input = findViewById(R.id.input);
        input.setOnEditorActionListener(new MatchingEditorActionListener(this));
        input.setKeyPreImeListener(new MatchingBackKeyListener(this));
        gameScreenAnimation = new AlphaAnimation(1, 0);
        gameScreenAnimation.setDuration(500);
        gameScreenAnimation.setAnimationListener(new GameScreenSwapAnimationListener(this));
        overlayAnimation = new AlphaAnimation(0, 1);
        overlayAnimation.setDuration(500);
        overlayAnimation.setAnimationListener(new MatchingZoomAnimationListener(this));
        fabCallbacks = new MatchingFabCallbacks(this);
        newRound();
    }

    /**
     * Loads WORD_COUNT random words on a worker thread; a failure ends the game with a message.
     */
    void newRound() {
        dialog = ProgressDialog.show(this, null, getString(R.string.matching_loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String[]> list = new ArrayList<>();
                try {
                    Cursor cursor = Database.getInstance(ActivityWordMatching.this).rawQuery(
                            "select word, meaning from words order by random() limit ?", String.valueOf(WORD_COUNT));
                    try {
                        while (cursor.moveToNext()) {
                            list.add(new String[] {cursor.getString(0), cursor.getString(1)});
                        }
                    } finally {
                        cursor.close();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (list.size() < WORD_COUNT) {
                    runOnUiThread(new MatchingFinishRunnable(ActivityWordMatching.this, getString(R.string.matching_error)));
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRound(list);
                    }
                });
            }
        }).start();
    }

    void showRound(List<String[]> list) {
        dialog.dismiss();
        dialog = null;
        words.clear();
        words.addAll(list);
        unmatched.clear();
        grid.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            TextView cell = new TextView(this);
            cell.setText(words.get(i)[0]);
            cell.setTextSize(18);
            cell.setPadding(16, 24, 16, 24);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
            unmatched.add(i);
        }
        Collections.shuffle(unmatched);
        showScore();
        showMeaning();
    }

    void showMeaning() {
        ((TextView) findViewById(R.id.meaning)).setText(words.get(unmatched.get(0))[1]);
    }

    void showScore() {
        ((TextView) findViewById(R.id.score)).setText(getString(R.string.matching_score, score));
    }

    /**
     * Shows a short message over the game that fades and hides itself.
     */
    void showPopup(String text) {
        ((TextView) popupView).setText(text);
        popupView.setVisibility(View.VISIBLE);
        Animation hide = new AlphaAnimation(1, 0);
        hide.setDuration(1200);
        hide.setAnimationListener(new MatchingHideAnimationListener(this));
        popupView.startAnimation(hide);
    }

    /**
     * Checks the typed answer against the meaning shown: a match is marked in the grid and scores,
     * and the last match ends the round; an empty or wrong answer is refused.
     */
    static void onInputDone(ActivityWordMatching matching) {
        if (matching.unmatched.isEmpty()) {
            return;
        }
        String answer = matching.input.getText().toString().trim();
        if (answer.isEmpty()) {
            matching.showPopup(matching.getString(R.string.matching_empty));
            return;
        }
        int index = matching.unmatched.get(0);
        if (!answer.equalsIgnoreCase(matching.words.get(index)[0])) {
            matching.showPopup(matching.getString(R.string.matching_wrong, answer));
            return;
        }
        TextView cell = (TextView) matching.grid.getChildAt(index);
        cell.setPaintFlags(cell.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        cell.setBackgroundColor(matching.getResources().getColor(R.color.matched_word));
        matching.unmatched.remove(0);
        matching.score++;
        matching.showScore();
        matching.input.setText("");
        matching.showPopup(matching.getString(R.string.matching_right));
        if (matching.unmatched.isEmpty()) {
            matching.fabCallbacks.onOverlayShowing();
            matching.handler.post(new MatchingSnapshotRunnable(matching));
        } else {
            matching.showMeaning();
        }
    }

    public void onFabClick(View v) {
        onInputDone(this);
    }

    public void onNewRoundClick(View v) {
        findViewById(R.id.game_screen_overlay).setVisibility(View.GONE);
        findViewById(R.id.game_screen).setVisibility(View.VISIBLE);
        fabCallbacks.onOverlayHidden();
        newRound();
    }
}
