/*
 * Click handler for a meaning row's share button. It passes the adapter's current word and title
 * to that activity's share method, but only when the adapter's context is a BottomSheetActivity;
 * with any other context the click is ignored.
 */
package app.quiz;

import android.content.Context;
import android.view.View;

import com.solrivo.android.main.activity.BottomSheetActivity;

final class ShareClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    @Override
    public final void onClick(View v) {
        WordListAdapter wordListAdapter = holder.adapter;
        Context c = wordListAdapter.context;
        if (c instanceof BottomSheetActivity) {
            BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) c;
            String word = wordListAdapter.getCurrentWord();
            String title = wordListAdapter.getCurrentTitle();
            bottomSheetActivity.share(word, title);
        }
    }

    ShareClickListener(WordListAdapter.MeaningHolder meaningHolder) {
        holder = meaningHolder;
    }
}
