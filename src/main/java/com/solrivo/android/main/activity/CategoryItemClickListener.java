/*
 * Handles a tap on a category label: the tapped text becomes the adapter's category and the
 * adapter reloads, then the activity is told a category was chosen.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.TextView;

import adapters.CategoryAdapter;

final class CategoryItemClickListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity a) { activity = a; }
    public final void onClick(View v) {
        // The clicked view is assumed to be a TextView; any other view fails this cast.
        TextView c = (TextView) v;
        if (activity.adapter instanceof CategoryAdapter) {
            ((CategoryAdapter) activity.adapter).category = c.getText().toString();
            ((CategoryAdapter) activity.adapter).
                    reloadItems();
        }
        // Runs even when the adapter is not a CategoryAdapter, so the activity is notified without
        // a reload.
        activity.onCategoryChosen();
    }

}
