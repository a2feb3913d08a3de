/*
 * Runs a timed speech attempt on the test screen: once the recognizer is ready it shows the
 * listening views and restarts the countdown. Results, or a no-match error, go to processResults,
 * with null data for no match.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.bddroid.android.verbgujarati.R;

import speech.RecognitionListenerAdapter;

final class SpeechRecognitionListener extends RecognitionListenerAdapter {
    SpeechRecognitionListener(ActivityProntest a) { activity = a; }
    final ActivityProntest activity;
    @Override
    public final void onResults(Bundle results) {
        ActivityProntest.processResults(activity, results);

    }
    @Override
    public final void onError(int error) {
        // Other error codes are ignored here, which leaves the countdown's onFinish to process
        // results for them.
        if (error == SpeechRecognizer.ERROR_NO_MATCH) {
            ActivityProntest.processResults(activity, null);
        }
    }
    @Override
    public final void onReadyForSpeech(Bundle p) {
        activity.findViewById(R.id.recognition_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tap).setVisibility(View.VISIBLE);
        // Any earlier timer is cancelled first, so two countdowns never lower remainingTime at the
        // same time.
        CountDownTimer timer = activity.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        activity.countDownTimer = new ProntestCountdownTimer(activity);
        // Resets the displayed counter to timeFactor * 1000 (the timer's 10 s in hundredths) before
        // starting the new timer.
        activity.remainingTime = activity.timeFactor * 1000;
        activity.countDownTimer.start();
    }
}
