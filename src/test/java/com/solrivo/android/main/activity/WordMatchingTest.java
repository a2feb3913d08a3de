/*
 * Plays the word-matching game under Robolectric. The screen shows the meaning of one unmatched
 * word, the player types the word and confirms it with the keyboard's done action or the floating
 * button, and a popup reports the result. startGame reaches the game through the drawer, and
 * awaitLoaded waits until the loading dialog is gone and the grid holds WORD_COUNT cells. Tests
 * read the game's fields directly: words holds word and meaning pairs, unmatched holds the indexes
 * still to find, and gridBitmap holds the snapshot shown when a round ends.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;


import com.bddroid.android.verbgujarati.R;
import com.github.clans.fab.FloatingActionButton;
import com.solrivo.android.main.utility.DefaultsInitializer;

import db.Database;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordMatchingTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static void idle(int seconds) {
        // idleFor advances the looper's clock, so delayed tasks such as hiding the popup run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static ActivityWordMatching startGame() throws InterruptedException {
        Intent intent = StartTest.fromDrawer("onWordMatchingClick");
        ActivityWordMatching game = Robolectric.buildActivity(ActivityWordMatching.class, intent).setup().get();
        awaitLoaded(game);
        return game;
    }

    static void awaitLoaded(ActivityWordMatching game) throws InterruptedException {
        // Loading runs off the main thread and leaves dialog null when it ends; polling gives it
        // about five seconds.
        for (int i = 0; i < 200 && game.dialog != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(ActivityWordMatching.WORD_COUNT, game.grid.getChildCount());
        assertEquals(ActivityWordMatching.WORD_COUNT, game.unmatched.size());
    }

    static void answer(ActivityWordMatching game, String text) {
        game.input.setText(text);
        // Sends the done action that the keyboard would send, which submits the typed text.
        game.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static String popup(ActivityWordMatching game) {
        assertEquals(View.VISIBLE, game.popupView.getVisibility());
        return ((TextView) game.popupView).getText().toString();
    }

    @Test
    public void rightAnswerIsMarkedAndScores() throws Exception {
        ActivityWordMatching game = startGame();
        int index = game.unmatched.get(0);
        TextView meaning = game.findViewById(R.id.meaning);
        assertEquals(game.words.get(index)[1], meaning.getText().toString());
        // The word is typed in upper case and must still count, so the match ignores case.
        answer(game, game.words.get(index)[0].toUpperCase());
        assertEquals("Correct!", popup(game));
        TextView cell = (TextView) game.grid.getChildAt(index);
        // The matched word's cell, at the word's own index in the grid, is struck through.
        assertTrue((cell.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(1, game.score);
        assertEquals("Score: 1", ((TextView) game.findViewById(R.id.score)).getText().toString());
        assertEquals("", game.input.getText().toString());
        // After a match the input is cleared and the meaning moves on to the next unmatched word.
        assertEquals(game.words.get(game.unmatched.get(0))[1], meaning.getText().toString());
    }

    @Test
    public void emptyAndWrongAnswersAreRefused() throws Exception {
        ActivityWordMatching game = startGame();
        // Releasing Back in the input also submits it, and with nothing typed the popup asks for a
        // word.
        game.input.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("Type a word first", popup(game));
        answer(game, "zzz");
        assertEquals("\"zzz\" is not the word, try again", popup(game));
        assertEquals(0, game.score);
        assertEquals(ActivityWordMatching.WORD_COUNT, game.unmatched.size());
        // Two seconds of looper time hide the popup again.
        idle(2);
        assertEquals(View.GONE, game.popupView.getVisibility());
    }

    @Test
    public void matchingEveryWordEndsTheRoundWithTheReward() throws Exception {
        ActivityWordMatching game = startGame();
        FloatingActionButton fab = game.findViewById(R.id.fab);
        // All but one word are matched through done and the last through the floating button, so
        // both ways of submitting are exercised.
        while (game.unmatched.size() > 1) {
            answer(game, game.words.get(game.unmatched.get(0))[0]);
        }
        game.input.setText(game.words.get(game.unmatched.get(0))[0]);
        fab.performClick();
        // Five seconds of looper time let the delayed end-of-round steps run.
        idle(5);
        assertEquals(View.GONE, game.findViewById(R.id.game_screen).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_screen_overlay).getVisibility());
        assertNotNull(game.gridBitmap);
        ImageView image = game.findViewById(R.id.image_view);
        // The overlay image shows the very bitmap held in gridBitmap.
        assertSame(game.gridBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, game.rewardView.getVisibility());
        assertTrue(game.rewardView.hasPlayed());
        assertTrue(fab.isHidden());

        // Tapping the overlay starts a new round, which loads again, and the score carries over at
        // WORD_COUNT.
        game.findViewById(R.id.game_screen_overlay).performClick();
        awaitLoaded(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.game_screen).getVisibility());
        assertFalse(fab.isHidden());
        assertEquals(ActivityWordMatching.WORD_COUNT, game.score);

        // the next round's snapshot recycles the old one, which the image view then no longer shows
        Bitmap first = game.gridBitmap;
        while (!game.unmatched.isEmpty()) answer(game, game.words.get(game.unmatched.get(0))[0]);
        // Looper tasks run one at a time, at most 100 of them, until a new snapshot replaces the
        // old one.
        for (int i = 0; i < 100 && game.gridBitmap == first; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(first.isRecycled());
        Drawable shown = image.getDrawable();
        // The image view must hold either no drawable or a bitmap that has not been recycled.
        assertTrue(shown == null || !((BitmapDrawable) shown).getBitmap().isRecycled());
    }

    @Test
    public void missingDictionaryEndsTheGame() throws Exception {
        // The database path points at a file the launcher has not copied yet.
        DefaultsInitializer.applyDefaults(RuntimeEnvironment.getApplication());
        // The game is built with no intent, and neither the drawer nor the launcher runs first.
        ActivityWordMatching game = Robolectric.buildActivity(ActivityWordMatching.class).setup().get();
        for (int i = 0; i < 200 && !game.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(game.isFinishing());
        assertEquals("The words could not be loaded from the dictionary.", ShadowToast.getTextOfLatestToast());
        // The loading dialog is cleared even when loading fails.
        assertNull(game.dialog);
    }
}
