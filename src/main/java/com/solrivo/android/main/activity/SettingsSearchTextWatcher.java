/*
 * Keeps the settings search bar in step with its text: empty text shows the back action and hides
 * the clear action, while typed text hides back and shows clear. It also strips one leading space
 * or punctuation mark by rewriting the field.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bddroid.android.verbgujarati.R;

final class SettingsSearchTextWatcher implements TextWatcher {
    final ActivitySettings settings;

    SettingsSearchTextWatcher(ActivitySettings a) { settings = a; }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        try {
            // Null or empty text hides clear and shows back.
            if (cs == null || cs.length() == 0) {
                settings.findViewById(R.id.tv_clear_action).setVisibility(View.INVISIBLE);
                settings.findViewById(R.id.tv_right_back).setVisibility(View.VISIBLE);
            } else {
                settings.findViewById(R.id.tv_right_back).setVisibility(View.INVISIBLE);
                // While the dropdown is writing a chosen completion, the clear action is left as
                // it was.
                if (settings.searchInput.isPerformingCompletion())
                    return;
                String comingPlain = cs.toString();
                if (comingPlain != null && !comingPlain.isEmpty()) {
                    // Only the first character is checked; e.g. ",word" becomes "word", and
                    // setText calls this watcher again with the new text, so "  x" loses one
                    // leading space per pass until none is left.
                    if (comingPlain.startsWith(" ") || comingPlain.startsWith("'")
                            || comingPlain.startsWith("\"") || comingPlain.startsWith(";")
                            || comingPlain.startsWith(",") || comingPlain.startsWith(":")
                            || comingPlain.startsWith("?") || comingPlain.startsWith("!")) {
                        settings.searchInput.setText(comingPlain.substring(1));
                        return;
                    }
                }
                // Reached only when the first character is not one of the stripped ones.
                settings.findViewById(R.id.tv_clear_action).setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
