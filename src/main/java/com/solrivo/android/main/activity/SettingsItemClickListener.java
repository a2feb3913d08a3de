/*
 * When a suggestion in the settings search list is tapped, takes the suggestion adapter's item at
 * that position as a string and passes it to the activity's selection handler; errors are printed.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.AdapterView;

final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySettings settings;

    SettingsItemClickListener(ActivitySettings a) { settings = a; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item must be a String; anything else fails the cast and is only printed.
            ActivitySettings.onSuggestionSelected(settings, (String) settings.suggestionAdapter.getItem(position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
