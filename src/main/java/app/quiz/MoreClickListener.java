/*
 * Click handler that asks the activity to showMore for the adapter's current title. This happens
 * only when the adapter's context is a BottomSheetActivity; any other context makes the click do
 * nothing. The current word is not used.
 */
package app.quiz;

import android.content.Context;
import android.view.View;

import com.solrivo.android.main.activity.BottomSheetActivity;

final class MoreClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    @Override
    public final void onClick(View v) {
        WordListAdapter wordListAdapter = holder.adapter;
        Context c = wordListAdapter.context;
        if (c instanceof BottomSheetActivity) {
            BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) c;
            String title = wordListAdapter.getCurrentTitle();
            bottomSheetActivity.showMore(title);
        }
    }

    MoreClickListener(WordListAdapter.MeaningHolder meaningHolder) {
        holder = meaningHolder;
    }
}
