/*
 * Picks a text-to-speech locale that matches the device language and applies it to the activity's
 * engine, falling back to the first locale code.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Util;

import java.util.Locale;

final class TtsLanguageSetter implements Runnable {
    final SpeakingActivity activity;
    TtsLanguageSetter(SpeakingActivity a) { activity = a; }
    @Override
    public final void run() {
            try {
                String locale = AppConstants.localeCodes[0];
                String langDevice = Util.getDeviceLanguage();
                // Scans the first 104 language names, lowercased, for an exact match with the
                // device language string, and uses the same index into the locale codes. Arrays
                // shorter than that throw, and the exception is printed with the language left
                // unset.
                for (int i = 0; i < 104; i++) {
                    if (AppConstants.languageNames[i].toLowerCase().equals(langDevice)) {
                        locale = AppConstants.localeCodes[i];
                        break;
                    }
                }
                Locale loc = new Locale(locale);
                activity.textToSpeech.setLanguage(loc);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }
}
