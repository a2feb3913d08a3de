package app.quiz;

final class StopTask implements Runnable {

    final WordListHost owner;

    StopTask(WordListHost wordListHost) {
        owner = wordListHost;
    }

    /**
     * The stopped flag is set and the view updated before the task is cancelled and cleared.
     * Running this twice would call cancel on null.
     */
    @Override
    public final void run() {
        owner.stopped = true;
        owner.updateView();
        owner.task.cancel();
        owner.task = null;
    }
}
