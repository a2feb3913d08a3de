package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

/**
 * Watches the word field and, for each non-blank change, starts a lookup that switches between the
 * Add and Update buttons.
 */
final class SearchTextWatcher implements TextWatcher {
    final DictionaryActivity dictionary;
    final TextView updateButton;
    final TextView addButton;
    final EditText meaningInput;
    // The lookup for the latest text; only its result is applied.
    SearchTask latest;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Does nothing until the activity's root view and both buttons exist, so early text events
        // during setup are dropped.
        if (s != null && dictionary.rootView != null && updateButton != null && addButton != null) {
            try {
                dictionary.updateClearButton(s, dictionary.rootView.findViewById(R.id.addUpdateclear_word));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Blank or whitespace-only input clears the meaning field and sets both buttons to the
            // inactive style without searching.
            if (s.toString().trim().isEmpty()) {
                meaningInput.setText("");
                addButton.setBackground(dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                updateButton.setBackground(dictionary.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));

                addButton.setTextColor(dictionary.getResources().getColor(Util.getThemeColor(dictionary, 1)));
                updateButton.setTextColor(dictionary.getResources().getColor(Util.getThemeColor(dictionary, 1)));
                latest = null;
                return;

            }

            // Each keystroke starts a new thread on a copy of the text; a slower earlier result
            // is dropped when it arrives after a later keystroke.
            latest = new SearchTask(this, s.toString());
            new Thread(latest).start();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    SearchTextWatcher(DictionaryActivity dictionary, TextView updateButton, TextView addButton, EditText meaningInput) {
        this.dictionary = dictionary;
        this.updateButton = updateButton;
        this.addButton = addButton;
        this.meaningInput = meaningInput;
    }
}
