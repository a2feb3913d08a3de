/*
 * Click handler for a meaning row's add button. It reads the adapter's current word and title
 * through the holder and passes them to that activity's addWord as a new WordEntry. This happens
 * only when the adapter's context is a BottomSheetActivity; with any other context the click does
 * nothing.
 */
package app.quiz;

import android.content.Context;
import android.view.View;

import com.solrivo.android.main.activity.BottomSheetActivity;

import model.WordEntry;

import java.util.Objects;

final class AddWordClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    @Override
    public final void onClick(View v) {
        WordListAdapter wordListAdapter = holder.adapter;
        Context c = wordListAdapter.context;
        if (c instanceof BottomSheetActivity) {
            BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) c;
            String word = wordListAdapter.getCurrentWord();
            String title = wordListAdapter.getCurrentTitle();
            Objects.requireNonNull(bottomSheetActivity);
            bottomSheetActivity.addWord(new WordEntry(word, title));
        }
    }

    AddWordClickListener(WordListAdapter.MeaningHolder meaningHolder) {
        holder = meaningHolder;
    }
}
