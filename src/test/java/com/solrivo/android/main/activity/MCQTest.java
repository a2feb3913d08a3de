/*
 * Robolectric tests of the multiple-choice quiz screen opened from the drawer tap options, read
 * the bound rows, check the mcq_answer rows saved per question, and submit through the floating
 * button. openQuiz idles the main looper after setup so the ten questions are bound before rows
 * are looked up. closeDatabase closes the shared Database after each test, and preference a8
 * decides whether answer icons show while answering.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.StartTest.fromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.bddroid.android.verbgujarati.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.utility.Prefs;

import db.Database;
import model.QuestionItem;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MCQTest {
    /**
     * These three arrays are indexed by option, 0 to 3, so ROWS[i], ICONS[i] and CHECKS[i] are the
     * row, icon and check box of option i.
     */
    static final int[] ROWS = {R.id.mcq_linear1, R.id.mcq_linear2, R.id.mcq_linear3, R.id.mcq_linear4};
    static final int[] ICONS = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4};
    static final int[] CHECKS = {R.id.cb_option1, R.id.cb_option2, R.id.cb_option3, R.id.cb_option4};

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        // The null check covers tests that never opened the database.
        if (database != null) database.close();
    }

    static MCQActivity openQuiz() throws Exception {
        MCQActivity quiz = Robolectric.buildActivity(MCQActivity.class, fromDrawer("onMcqClick")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    static View row(MCQActivity quiz, int question) {
        // Question n sits at adapter position n + 1, one past a leading row; the holder is null if
        // that row isn't laid out, so callers read it after idling.
        return quiz.recycler.findViewHolderForAdapterPosition(question + 1).itemView;
    }

    static int answer(MCQActivity quiz, int question) {
        // Only the first correct option index is used by the tests.
        return quiz.adapter.getQuestions().get(question).getCorrectOptions()[0];
    }

    /**
     * After a tap and an idle the row is fetched again, since the bound view may have changed; the
     * saved mcq_answer row must hold the option's text and correct set to 1.
     */
    @Test
    public void tappingAnOptionSelectsItShowsTheRightOneAndSavesTheAnswer() throws Exception {
        MCQActivity quiz = openQuiz();
        assertEquals(10, quiz.adapter.getQuestions().size());
        QuestionItem first = quiz.adapter.getQuestions().get(0);
        assertEquals(4, first.getOptions().size());
        View row = row(quiz, 0);
        assertTrue(((TextView) row.findViewById(R.id.question)).getText().toString().endsWith(first.getText()));
        int right = answer(quiz, 0);
        row.findViewById(ROWS[right]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = row(quiz, 0);
        assertTrue(((CompoundButton) row.findViewById(CHECKS[right])).isChecked());
        assertEquals(View.VISIBLE, row.findViewById(ICONS[right]).getVisibility());
        // The answer row is found by question_id, passed as a string argument.
        Cursor saved = Database.getInstance(quiz).rawQuery("select selected, correct from mcq_answer where question_id=?", "" + first.getId());
        assertTrue(saved.moveToFirst());
        assertEquals(first.getOptions().get(right).getText(), saved.getString(0));
        assertEquals(1, saved.getInt(1));
        saved.close();
    }

    @Test
    public void iconsFollowPrefA8AndTheSetter() throws Exception {
        // With a8 false the adapter starts with icons off, so the right option's icon stays GONE
        // until setIconsEnabled(true) rebinds it VISIBLE.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "a8", false);
        MCQActivity quiz = openQuiz();
        int right = answer(quiz, 0);
        row(quiz, 0).findViewById(ROWS[right]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(quiz, 0).findViewById(ICONS[right]).getVisibility());
        quiz.adapter.setIconsEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(quiz, 0).findViewById(ICONS[right]).getVisibility());
    }

    @Test
    public void aQuestionIsAnsweredOnce() throws Exception {
        MCQActivity quiz = openQuiz();
        // (answer + 1) % 4 takes the next option and wraps 3 to 0, so it always differs from the
        // correct one; for answer 3 it gives 0.
        int wrong = (answer(quiz, 0) + 1) % 4;
        row(quiz, 0).findViewById(ROWS[wrong]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap, on the right option, must be ignored: the wrong option stays checked and
        // the saved row keeps correct at 0.
        row(quiz, 0).findViewById(ROWS[answer(quiz, 0)]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.adapter.getQuestions().get(0).getOptions().get(wrong).isChecked());
        Cursor saved = Database.getInstance(quiz).rawQuery("select correct from mcq_answer");
        assertTrue(saved.moveToFirst());
        assertEquals(0, saved.getInt(0));
        saved.close();
    }

    @Test
    public void fabAppearsThenHidesAndShowsWithScrolling() throws Exception {
        MCQActivity quiz = openQuiz();
        View fab = quiz.findViewById(R.id.fab);
        // The button starts INVISIBLE and shows after one second of looper time; scrolling down
        // past scrollThreshold hides it and scrolling back shows it again.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fab.getVisibility());
        quiz.recycler.scrollBy(0, quiz.scrollThreshold + 50);
        assertEquals(View.INVISIBLE, fab.getVisibility());
        quiz.recycler.scrollBy(0, -quiz.scrollThreshold - 50);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void submittingAnUnfinishedQuizKeepsTheAnswersHidden() throws Exception {
        MCQActivity quiz = openQuiz();
        row(quiz, 0).findViewById(ROWS[answer(quiz, 0)]).performClick();
        // With 1 of 10 answered, submitting shows the score dialog and hints stay off after it is
        // dismissed.
        quiz.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Score: 1 of 10 (answered 1)", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.adapter.isHintsEnabled());
    }

    @Test
    public void submittingAFinishedQuizRevealsTheAnswers() throws Exception {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "a8", false);
        MCQActivity quiz = openQuiz();
        // Each question is answered wrong by calling onOptionClick with a tag "question:option",
        // for example "0:2" when question 0's answer is option 1, so rows that aren't laid out
        // need no lookup.
        for (int q = 0; q < 10; q++) {
            View option = new View(quiz);
            option.setTag(q + ":" + (answer(quiz, q) + 1) % 4);
            quiz.onOptionClick(option);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The icon stays hidden while a8 is off; only submitting a finished quiz turns hints on
        // and shows the right option's icon.
        assertEquals(View.GONE, row(quiz, 0).findViewById(ICONS[answer(quiz, 0)]).getVisibility());
        quiz.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Score: 0 of 10 (answered 10)", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.adapter.isHintsEnabled());
        assertEquals(View.VISIBLE, row(quiz, 0).findViewById(ICONS[answer(quiz, 0)]).getVisibility());
    }
}
