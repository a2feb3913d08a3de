package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A spelling test: a dictionary word is shown by its meaning and spelt with buttons holding its
 * letters shuffled. Every button of the screen goes through handleClick.
 */
public class ActivitySpellingTest extends AppCompatActivity {
    String word;
    int score;
    boolean solved;
    TextView meaningView;
    TextView answerView;
    TextView scoreView;
    ViewGroup lettersView;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_spelling_test);
        meaningView = findViewById(R.id.spelling_meaning);
        answerView = findViewById(R.id.spelling_answer);
        scoreView = findViewById(R.id.spelling_score);
        lettersView = findViewById(R.id.spelling_letters);
        findViewById(R.id.spelling_clear).setOnClickListener(new SpellingTestClickListener(this));
        findViewById(R.id.spelling_check).setOnClickListener(new SpellingTestClickListener(this));
        findViewById(R.id.spelling_next).setOnClickListener(new SpellingTestClickListener(this));
        scoreView.setText(getString(R.string.spelling_score, score));
        nextWord();
    }

    /**
     * Shows a random word's meaning and its letters, shuffled, as buttons.
     */
    void nextWord() {
        Cursor cursor = Util.getDatabase(this).rawQuery("select word, meaning from words where meaning is not null order by random() limit 1");
        try {
            cursor.moveToFirst();
            word = cursor.getString(0);
            meaningView.setText(cursor.getString(1));
        } finally {
            cursor.close();
        }
        solved = false;
        answerView.setText("");
        List<Character> letters = new ArrayList<>();
        for (char c : word.toCharArray()) {
            letters.add(c);
        }
        Collections.shuffle(letters);
        lettersView.removeAllViews();
        for (char c : letters) {
            Button letter = new Button(this);
            letter.setAllCaps(false);
            letter.setText(String.valueOf(c));
            letter.setOnClickListener(new SpellingTestClickListener(this));
            lettersView.addView(letter);
        }
    }

    /**
     * A letter is appended to the answer; Clear empties it; Check says right or wrong and scores a
     * word once; Next gives a new word.
     */
    static void handleClick(ActivitySpellingTest test, View v) {
        int id = v.getId();
        if (id == R.id.spelling_clear) {
            test.answerView.setText("");
        } else if (id == R.id.spelling_check) {
            boolean right = test.word.equals(test.answerView.getText().toString());
            if (right && !test.solved) {
                test.solved = true;
                test.score++;
                test.scoreView.setText(test.getString(R.string.spelling_score, test.score));
            }
            Util.showToast(test, test.getString(right ? R.string.spelling_right : R.string.spelling_wrong), Toast.LENGTH_SHORT);
        } else if (id == R.id.spelling_next) {
            test.nextWord();
        } else {
            test.answerView.append(((Button) v).getText());
        }
    }
}
