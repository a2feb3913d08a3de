/*
 * On a result, refreshes the category adapter on the UI thread and then, when the adapter reports
 * a numeric category id, shows the "title" intent extra as the activity's title. The callback's
 * arguments are not read.
 */
package com.solrivo.android.main.activity;

import adapters.CategoryAdapter;
import callback.ResultCallback;

final class CategoryTitleCallback implements ResultCallback {
    final CategoryActivity activity;

    CategoryTitleCallback(CategoryActivity a) { activity = a; }

    @Override
    public final void onResult(Object... listWord) {
        if (activity.adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.adapter.notifyDataSetChanged();
                    String categoryId = null;
                    try {
                        // An adapter that is not a CategoryAdapter makes the cast throw; that and
                        // a null id both end the run after the refresh, leaving the title
                        // unchanged.
                        categoryId = ((CategoryAdapter) activity.
                                adapter).getCategoryId();
                        if (categoryId == null)
                              return;
                    } catch (Exception ignored) {return;}
                    // the title extra is only applied when the category id is numeric
                    try {
                        // The parsed value is discarded and serves only as a format test; e.g.
                        // "12" passes, while "abc" throws and is printed.
                        Integer.parseInt(categoryId);
                        String title = activity.getIntent().getStringExtra("title");
                        // An absent or empty extra keeps the current title.
                        if (title != null && !title.equals("")) {
                            activity.setTitleText(title);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            });
        }
    }
}
