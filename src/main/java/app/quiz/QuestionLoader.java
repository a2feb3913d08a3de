package app.quiz;

import com.solrivo.android.main.activity.MCQActivity;
import com.solrivo.android.main.utility.Util;

import model.McqItem;

/**
 * Loads the question of the MCQ card (the next one when asked) on a worker thread: a word with
 * its meaning among three others, as the MCQ screen asks them.
 */
final class QuestionLoader implements Runnable {
    final WordListAdapter adapter;
    final boolean loadNext;

    QuestionLoader(WordListAdapter adapter, boolean loadNext) {
        this.adapter = adapter;
        this.loadNext = loadNext;
    }

    @Override
    public void run() {
        McqItem item = adapter.getMcqItem();
        // A null item ends the run. Without loadNext, a card that already has a question keeps it.
        if (item == null || (!loadNext && item.getQuestion() != null)) {
            return;
        }
        // Only the first of the loaded questions is used.
        item.setQuestion(MCQActivity.loadQuestions(Util.getDatabase(adapter.context)).get(0));
        // The refresh is posted to the adapter's handler instead of running on this worker thread.
        adapter.handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.refreshItemOfType(1004);
            }
        });
    }
}
