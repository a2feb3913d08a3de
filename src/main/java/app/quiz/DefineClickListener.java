/*
 * Click handler that asks the holder's adapter to look up its current word and title with
 * lookupWords, so the lookup follows whatever the adapter currently shows.
 */
package app.quiz;

import android.view.View;

final class DefineClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    @Override
    public final void onClick(View v) {
        WordListAdapter wordListAdapter = holder.adapter;
        wordListAdapter.lookupWords(wordListAdapter.getCurrentWord(), wordListAdapter.getCurrentTitle());
    }

    DefineClickListener(WordListAdapter.MeaningHolder meaningHolder) {
        holder = meaningHolder;
    }
}
