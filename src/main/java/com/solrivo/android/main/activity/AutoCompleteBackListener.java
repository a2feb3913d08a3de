/*
 * Forwards a back-key press that the autocomplete field sees before the input method to the
 * settings screen's search-back handler, passing a null view.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;

import com.solrivo.android.main.view.MyAutoComplete;

final class AutoCompleteBackListener implements MyAutoComplete.KeyPreImeListener{
    final ActivitySettings settings;

    AutoCompleteBackListener(ActivitySettings a) { settings = a; }
    @Override
    public void onKeyPreIme(final KeyEvent event) {
        // Any exception from the handler is printed and swallowed, so key handling never throws.
        try {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                settings.onSearchBackClick(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
