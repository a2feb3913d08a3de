/*
 * Drives the spelling screen under Robolectric. Each test reaches the screen through the home
 * drawer, taps its letter buttons to build an answer, and checks the meaning, answer, score and
 * toast the screen shows. The helpers share no state. The database instance the screen opens is
 * closed after every test, so each test gets its own instance.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

import db.Database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpellingTest {

    @After
    public void closeDatabase() {
        // Only an instance that exists is closed, so a test that never opened the database still
        // tears down without error.
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static ActivitySpellingTest open() throws Exception {
        // The activity is built from the intent that the drawer row starts, so it gets the same
        // extras as a real launch, and setup runs it through to the resumed state.
        return Robolectric.buildActivity(ActivitySpellingTest.class, StartTest.fromDrawer("onSpellingTestClick")).setup().get();
    }

    static String text(ActivitySpellingTest test, int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    /** Taps the letter buttons that spell the word, each button once. */
    static void spell(ActivitySpellingTest test, String word) {
        // There is one flag per button, so a word with a repeated letter, such as "see", taps two
        // different "e" buttons rather than the first one twice.
        boolean[] used = new boolean[test.lettersView.getChildCount()];
        for (char c : word.toCharArray()) {
            for (int i = 0; i < used.length; i++) {
                TextView letter = (TextView) test.lettersView.getChildAt(i);
                if (!used[i] && letter.getText().toString().equals(String.valueOf(c))) {
                    used[i] = true;
                    letter.performClick();
                    // Only the first unused button with the letter is tapped; a letter with no
                    // button left is skipped.
                    break;
                }
            }
        }
    }

    @Test
    public void aRightSpellingScores() throws Exception {
        ActivitySpellingTest test = open();
        // The expected meaning comes straight from the words table for the word the screen picked,
        // not from the screen's own copy of it.
        Cursor cursor = Database.getInstance(test).rawQuery("select meaning from words where word=?", test.word);
        cursor.moveToFirst();
        assertEquals(cursor.getString(0), text(test, R.id.spelling_meaning));
        cursor.close();
        // There is one button per letter, which lets spell tap each button exactly once.
        assertEquals(test.word.length(), test.lettersView.getChildCount());
        spell(test, test.word);
        assertEquals(test.word, text(test, R.id.spelling_answer));
        test.findViewById(R.id.spelling_check).performClick();
        assertEquals("Right", ShadowToast.getTextOfLatestToast());
        assertEquals("Score: 1", text(test, R.id.spelling_score));
        // A second check of the same answer must not score again, so the score stays at 1.
        test.findViewById(R.id.spelling_check).performClick();
        assertEquals("Score: 1", text(test, R.id.spelling_score));
    }

    @Test
    public void clearAndAWrongOrEmptyAnswerDoNotScore() throws Exception {
        ActivitySpellingTest test = open();
        spell(test, test.word);
        test.findViewById(R.id.spelling_clear).performClick();
        assertEquals("", text(test, R.id.spelling_answer));
        // After Clear the answer is empty, and checking an empty answer counts as wrong.
        test.findViewById(R.id.spelling_check).performClick();
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        // Dropping the first letter, so that "water" becomes "ater", gives a wrong answer that is
        // not empty.
        spell(test, test.word.substring(1));
        test.findViewById(R.id.spelling_check).performClick();
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("Score: 0", text(test, R.id.spelling_score));
    }

    @Test
    public void nextGivesANewWord() throws Exception {
        ActivitySpellingTest test = open();
        spell(test, test.word);
        String before = test.word;
        // Next may draw the same word again, so it is pressed at most 20 times and the loop stops
        // as soon as the word changes.
        for (int i = 0; i < 20 && before.equals(test.word); i++) {
            test.findViewById(R.id.spelling_next).performClick();
        }
        assertNotEquals(before, test.word);
        assertEquals("", text(test, R.id.spelling_answer));
        assertEquals(test.word.length(), test.lettersView.getChildCount());
    }
}
