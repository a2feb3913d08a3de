/*
 * Builds a quiz of up to ten random words that have a meaning, each with its own meaning put at a
 * random place among up to three other distinct meanings, and lists them through McqAdapter.
 * Option rows call onOptionClick, which keeps only the first pick per question; the floating
 * button calls onSubmitClick, which counts correct picks and shows the score. The dialog's dismiss
 * listener and the floating button's scroll listener and delayed animation are separate classes
 * that receive this activity.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.McqAdapter;

import com.bddroid.android.verbgujarati.R;
import com.github.clans.fab.FloatingActionButton;
import com.solrivo.android.main.utility.Util;

import db.Database;
import model.QuestionItem;
import model.TypeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A multiple-choice quiz: each question is a dictionary word with its meaning among three other
 * meanings. The floating button submits the quiz and shows the score.
 */
public class MCQActivity extends AppCompatActivity {
    /**
     * Kept as a string because it is passed as the bound argument of the query's limit.
     */
    static final String QUESTION_COUNT = "10";
    McqAdapter adapter;
    RecyclerView recycler;
    int scrollThreshold;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_mcq);
        Database database = Util.getDatabase(this);
        adapter = new McqAdapter(this, database);
        adapter.setQuestions(loadQuestions(database));
        recycler = findViewById(R.id.mcq_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The device's touch slop in pixels, the least movement that counts as a scroll.
        scrollThreshold = ViewConfiguration.get(this).getScaledTouchSlop();
        FloatingActionButton fab = findViewById(R.id.fab);
        recycler.addOnScrollListener(new FabScrollListener(this, fab));
        // The floating button's animation is posted on the main thread to run 300 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new FabAnimationRunnable(this, fab), 300);
    }

    public static List<QuestionItem> loadQuestions(Database database) {
        List<QuestionItem> questions = new ArrayList<>();
        Random random = new Random();
        // Ordering by random() with a limit draws a fresh set on each call; fewer than ten rows
        // come back when fewer words have a meaning.
        Cursor words = database.rawQuery("select _id, word, meaning from words where meaning is not null order by random() limit ?", QUESTION_COUNT);
        try {
            while (words.moveToNext()) {
                List<TypeItem> options = new ArrayList<>();
                // Wrong options are other distinct meanings, so a dictionary with few meanings can
                // give fewer than three and a question may then have fewer than four options.
                Cursor others = database.rawQuery("select distinct meaning from words where meaning is not null and meaning != ? order by random() limit 3", words.getString(2));
                try {
                    while (others.moveToNext()) {
                        options.add(new TypeItem(others.getString(0)));
                    }
                } finally {
                    others.close();
                }
                // Picks an insertion index from 0 to the option count inclusive, e.g. with three
                // wrong options nextInt(4) may give 2, placing the right meaning third as [w0, w1,
                // right, w2]; that index is stored as the question's only correct option.
                int answer = random.nextInt(options.size() + 1);
                options.add(answer, new TypeItem(words.getString(2)));
                questions.add(new QuestionItem(words.getInt(0), words.getString(1), options, new int[]{answer}));
            }
        } finally {
            words.close();
        }
        return questions;
    }

    /**
     * An option row, tagged "question:option". A question is answered once.
     */
    public void onOptionClick(View v) {
        // A tag "3:1" means option 1 of question 3; both parts must parse as integers.
        String[] tag = ((String) v.getTag()).split(":");
        int question = Integer.parseInt(tag[0]);
        // Once a question is answered, further taps are ignored, so the first pick stands.
        if (adapter.isQuestionAnswered(question)) {
            return;
        }
        adapter.selectOption(question, Integer.parseInt(tag[1]));
    }

    public void onSubmitClick(View v) {
        int score = 0;
        int answered = 0;
        List<QuestionItem> questions = adapter.getQuestions();
        // Score counts checked correct options and answered counts questions with a pick, e.g. ten
        // questions with seven answered and five right give the mcq_score text with 5, 10 and 7.
        for (QuestionItem question : questions) {
            if (question.isAnswered()) {
                answered++;
            }
            for (int right : question.getCorrectOptions()) {
                if (question.getOptions().get(right).isChecked()) {
                    score++;
                }
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.mcq_result)
                .setMessage(getString(R.string.mcq_score, score, questions.size(), answered))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // What follows the score is left to MCQDismissListener, which receives this activity.
        dialog.setOnDismissListener(new MCQDismissListener(this));
        dialog.show();
    }

    /**
     * True only when every question has a pick; an empty quiz counts as completed.
     */
    boolean isCompleted() {
        for (QuestionItem question : adapter.getQuestions()) {
            if (!question.isAnswered()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Goes back to the first question not yet answered.
     */
    void continueQuiz() {
        // Returns without scrolling when every question is already answered.
        List<QuestionItem> questions = adapter.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            if (!questions.get(i).isAnswered()) {
                recycler.scrollToPosition(i + 1);
                return;
            }
        }
    }
}
