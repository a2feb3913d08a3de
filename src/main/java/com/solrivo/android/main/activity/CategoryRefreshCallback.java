/*
 * Result callback that, from whatever thread delivers the result, refreshes the category list by
 * posting notifyDataSetChanged to the UI thread; the result values are ignored.
 */
package com.solrivo.android.main.activity;

import callback.ResultCallback;

final class CategoryRefreshCallback implements ResultCallback {
    final CategoryActivity activity;

    CategoryRefreshCallback(CategoryActivity a) { activity = a; }

    @Override
    public final void onResult(Object... listWord) {
        // With no adapter yet there is nothing to refresh, so the result is dropped.
        if (activity.adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
