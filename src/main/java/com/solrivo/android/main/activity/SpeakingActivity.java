package com.solrivo.android.main.activity;

import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that speaks the words it shows (the word sheet and the home), in the language that
 * TtsLanguageSetter picks.
 */
public abstract class SpeakingActivity extends AppCompatActivity {
    /**
     * Null until startSpeech runs, so speak must not be called before it.
     */
    public TextToSpeech textToSpeech;

    void startSpeech() {
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language is set off the main thread, and only after a successful init.
                    // On failure no language is set.
                    new Thread(new TtsLanguageSetter(SpeakingActivity.this)).start();
                }
            }
        });
    }

    public void speak(String text) {
        if (text != null) {
            // QUEUE_FLUSH drops whatever is still being spoken. The text doubles as the utterance
            // id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }
}
