/*
 * Steps the shared history navigator and shows the word at its new position.
 */
package app.quiz;

import android.view.View;

import com.solrivo.android.main.utility.WordHistoryNavigator;

/**
 * Shows the word looked up before the current one.
 */
final class BackClickListener implements View.OnClickListener {
    final WordListAdapter adapter;

    BackClickListener(WordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        WordHistoryNavigator navigator = WordHistoryNavigator.getInstance();
        // When this step lands outside the history, movePrevious undoes it, so the position stays
        // on the word being shown.
        navigator.moveNext();
        if (navigator.isValidPosition()) {
            adapter.lookupWord(navigator.getCurrentWord(), true);
        } else {
            navigator.movePrevious();
        }
    }
}
