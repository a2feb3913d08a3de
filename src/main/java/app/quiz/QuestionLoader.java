package app.quiz;

/**
 * Loads the question of the MCQ card (the next one when asked) on a worker thread.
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
    }
}
