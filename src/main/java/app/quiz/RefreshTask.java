package app.quiz;

final class RefreshTask implements Runnable {

    final WordListHost owner;

    RefreshTask(WordListHost wordListHost) {
        owner = wordListHost;
    }

    /**
     * Delegates to the owner's refresh on whichever thread posts it.
     */
    @Override
    public final void run() {
        owner.refresh();
    }
}
