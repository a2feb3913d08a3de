package com.solrivo.android.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import db.Database;

import java.util.List;

/**
 * Pronunciation test: a dictionary word is shown for a moment, then the player says it; each word
 * not heard in time costs one of the lives, and the game ends when none is left.
 */
public class ActivityProntest extends AppCompatActivity {
    /**
     * A new game starts with this many lives; newGame resets lifeCount to it.
     */
    static final int LIVES = 3;
    /**
     * Both the hide and the listen runnables are posted with this same delay.
     */
    static final int PREVIEW_MS = 2000;

    Handler handler;
    SpeechRecognizer recognizer;
    CountDownTimer countDownTimer;
    int remainingTime;
    int timeFactor = 1;
    int score;
    int lifeCount = LIVES;
    String word;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_prontest);
        handler = new Handler(Looper.getMainLooper());
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new SpeechRecognitionListener(this));
        // View.post runs this on the UI thread once the life view is attached.
        findViewById(R.id.life).post(new LifeBoxesUpdater(this));
        // The first word waits for the microphone permission, since the game cannot listen without
        // it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            nextWord();
        } else {
            // The answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // An empty results array, as for a cancelled request, counts as a denial and closes the
        // screen.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            nextWord();
        } else {
            Util.showToast(this, getString(R.string.prontest_no_microphone), Toast.LENGTH_LONG);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending hide and listen runnables, so they never reach the destroyed
        // recognizer.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        recognizer.destroy();
        super.onDestroy();
    }

    /**
     * Shows a random word, hides it after PREVIEW_MS and then listens for it.
     */
    void nextWord() {
        // Needs at least one word; with an empty table, getString throws.
        Cursor cursor = Database.getInstance(this).rawQuery("select word from words order by random() limit 1");
        try {
            cursor.moveToFirst();
            word = cursor.getString(0);
        } finally {
            // Closed in finally, so a failed read still releases the cursor.
            cursor.close();
        }
        TextView preview = findViewById(R.id.preview);
        preview.setText(word);
        preview.setVisibility(View.VISIBLE);
        // Both runnables use the same delay on one handler and run in posting order, so the word
        // is hidden before listening starts.
        handler.postDelayed(new HidePreviewRunnable(this), PREVIEW_MS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Always US English, whatever the device locale.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                recognizer.startListening(intent);
            }
        }, PREVIEW_MS);
    }

    /**
     * Scores what was heard against the word, or takes a life for a miss; results is null when
     * nothing matched or the time ran out. Ends the game at zero lives, else shows the next word.
     */
    static void processResults(ActivityProntest activity, Bundle results) {
        // Stops the countdown and the listening, so this attempt gets no second result.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            // Nulled, so the next call skips the cancel.
            activity.countDownTimer = null;
        }
        activity.recognizer.cancel();
        activity.findViewById(R.id.recognition_view).setVisibility(View.GONE);
        activity.findViewById(R.id.tap).setVisibility(View.GONE);
        boolean match = false;
        // A null bundle or a missing result list counts as a miss.
        List<String> heard = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (heard != null) {
            for (String text : heard) {
                // Any candidate can match. Case and outer spaces are ignored, but inner spacing
                // must match exactly.
                match |= text.trim().equalsIgnoreCase(activity.word);
            }
        }
        if (match) {
            activity.score++;
        } else {
            // Only a miss changes the life display, so it is refreshed only here.
            activity.lifeCount--;
            activity.findViewById(R.id.life).post(new LifeBoxesUpdater(activity));
        }
        // Each miss lowers lifeCount by one from LIVES, 3 to 2 to 1 to 0, so the game ends on the
        // third miss.
        if (activity.lifeCount == 0) {
            activity.runOnUiThread(new ScoreEndedRunnable(activity));
        } else {
            // Otherwise the next preview starts at once.
            activity.nextWord();
        }
    }

    /**
     * Starts over with all lives and no score.
     */
    void newGame() {
        score = 0;
        // Both are reset before the life update is posted, so the display shows the full count.
        lifeCount = LIVES;
        findViewById(R.id.life).post(new LifeBoxesUpdater(this));
        nextWord();
    }
}
