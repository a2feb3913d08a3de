package com.solrivo.android.main.activity;

import android.content.Intent;
import android.view.View;

/**
 * Starts the activity to change the suggestion type.
 */
final class SuggestionTypeClickListener implements View.OnClickListener {
    final DictionaryActivity activity;

    SuggestionTypeClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // open suggestion type screen
        Intent i = new Intent(activity, SuggestionTypeActivity.class);
        // The result arrives in onActivityResult under request code 117.
        i.putExtra("TYPE_KEY", "b12");
        activity.startActivityForResult(i, 117);
    }
}
