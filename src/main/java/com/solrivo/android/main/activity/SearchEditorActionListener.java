/*
 * Treats the Done, Go and Search editor actions, or an Enter key event, as a request to close the
 * settings search, and calls the search-back handler with a null view.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ActivitySettings settings;

    SearchEditorActionListener(ActivitySettings a) { settings = a; }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            try {
                // When an action is none of the three listed, the key event is read; event is
                // often null for editor actions, and the resulting exception is printed and
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    try {
                        settings.onSearchBackClick(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Throwable ignored) {
        }
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs.
        return false;
    }
}
