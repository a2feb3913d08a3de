/*
 * Confirms a saved meaning on the UI thread: a long toast names the word, both form fields lose
 * focus, the keyboard is hidden and the word field is emptied.
 */
package com.solrivo.android.main.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

final class UpdateSuccessRunnable implements Runnable {
    final UpdateWordTask updater;

    @Override
    public final void run() {
        Util.showToast(updater.dictionary, updater.word + " is updated successfully", Toast.LENGTH_LONG);
        updater.dictionary.rootView.findViewById(R.id.et_word).clearFocus();
        updater.dictionary.rootView.findViewById(R.id.et_meaning).clearFocus();
        updater.dictionary.hideKeyboard(updater.dictionary.rootView.findViewById(R.id.et_meaning));
        ((EditText) updater.dictionary.rootView.findViewById(R.id.et_word)).setText("");
    }

    UpdateSuccessRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }
}
