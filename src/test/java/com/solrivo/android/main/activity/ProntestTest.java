/*
 * Robolectric tests of the spoken-word game show each word in a preview for PREVIEW_MS, then feed
 * results or errors through ShadowSpeechRecognizer so a match scores a point and a miss or
 * time-out costs a life. Time moves only when a test advances the main looper with idleMillis, so
 * countdowns and delays run under the test's control. startTest grants RECORD_AUDIO before
 * building the activity and checks the lives row starts with LIVES children.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bddroid.android.verbgujarati.R;

import db.Database;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProntestTest {

    @After
    public void closeDatabase() {
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static void idleMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ActivityProntest startTest() throws InterruptedException {
        Intent intent = StartTest.fromDrawer("onProntestClick");
        // The permission is granted before the activity is built, so it is already held when setup
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityProntest test = Robolectric.buildActivity(ActivityProntest.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityProntest.LIVES, ((ViewGroup) test.findViewById(R.id.life)).getChildCount());
        return test;
    }

    /** Lets the word's preview pass and the recognizer get ready; returns the recognizer. */
    static ShadowSpeechRecognizer listen(ActivityProntest test) {
        // Called once per round; it takes the most recently created recognizer, so each call works
        // with that round's one.
        TextView preview = test.findViewById(R.id.preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(test.word, preview.getText().toString());
        idleMillis(ActivityProntest.PREVIEW_MS);
        assertEquals(View.GONE, preview.getVisibility());
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(recognizer.getLastRecognizerIntent());
        // Signalling ready for speech is what must make recognition_view visible.
        recognizer.triggerOnReadyForSpeech(new Bundle());
        assertEquals(View.VISIBLE, test.findViewById(R.id.recognition_view).getVisibility());
        return recognizer;
    }

    static Bundle heard(String... texts) {
        Bundle results = new Bundle();
        // Results go under RESULTS_RECOGNITION in the order given, as a list of candidates.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(texts)));
        return results;
    }

    static String tap(ActivityProntest test) {
        return ((TextView) test.findViewById(R.id.tap)).getText().toString();
    }

    @Test
    public void saidWordScoresAndTheNextWordFollows() throws Exception {
        ActivityProntest test = startTest();
        ShadowSpeechRecognizer recognizer = listen(test);
        // After one second the countdown shown in tap reads between 1 and 999.
        idleMillis(1000);
        int left = Integer.parseInt(tap(test));
        assertTrue(left > 0 && left < 1000);
        // The word must match even as the second candidate, upper-cased and with a leading space.
        recognizer.triggerOnResults(heard("something", " " + test.word.toUpperCase()));
        assertEquals(1, test.score);
        assertEquals(View.VISIBLE, test.findViewById(R.id.preview).getVisibility());
        // The countdown was cancelled: it feeds no time-out later.
        idleMillis(12000);
        assertEquals(ActivityProntest.LIVES, test.lifeCount);
    }

    @Test
    public void timeOutCostsALife() throws Exception {
        ActivityProntest test = startTest();
        listen(test);
        // Ten seconds without a result run the countdown to "0" and take one life; the lives row
        // loses its child only after the looper idles.
        idleMillis(10000);
        assertEquals("0", tap(test));
        assertEquals(ActivityProntest.LIVES - 1, test.lifeCount);
        assertEquals(0, test.score);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityProntest.LIVES - 1, ((ViewGroup) test.findViewById(R.id.life)).getChildCount());
    }

    @Test
    public void missesEndTheGameAndTheScoreIsRecorded() throws Exception {
        ActivityProntest test = startTest();
        // One hit scores 1, then "zzz" and a NO_MATCH error each cost a life; the assertion of 1
        // life left means LIVES is 3 here.
        listen(test).triggerOnResults(heard(test.word));
        listen(test).triggerOnResults(heard("zzz"));
        listen(test).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(1, test.lifeCount);
        listen(test).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Ended with score: 1", ShadowToast.getTextOfLatestToast());
        Dialog dialog = null;
        // The dialog can arrive late, so the loop idles and sleeps up to 200 times at 25 ms, about
        // five seconds.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(25);
        }
        assertTrue(dialog.isShowing());
        // The final score, 1, must be stored in prontest_score.
        Cursor cursor = Database.getInstance(test).rawQuery("select score from prontest_score");
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button restarts the game with score 0 and all lives, and listen checks that
        // a new round begins.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, test.score);
        assertEquals(ActivityProntest.LIVES, ((ViewGroup) test.findViewById(R.id.life)).getChildCount());
        listen(test);
    }
}
