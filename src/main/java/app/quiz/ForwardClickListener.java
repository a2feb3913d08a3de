/*
 * Steps the shared word history back one place and looks up the word there; when that position is
 * not valid it steps forward again, so the history stays where it was.
 */
package app.quiz;

import android.view.View;

import com.solrivo.android.main.utility.WordHistoryNavigator;

/**
 * Shows the word looked up after the current one.
 */
final class ForwardClickListener implements View.OnClickListener {
    final WordListAdapter adapter;

    ForwardClickListener(WordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        WordHistoryNavigator navigator = WordHistoryNavigator.getInstance();
        navigator.movePrevious();
        if (navigator.isValidPosition()) {
            adapter.lookupWord(navigator.getCurrentWord(), true);
        } else {
            navigator.moveNext();
        }
    }
}
