package app.quiz;

final class StopTask implements Runnable {

    final WordBookAdapter owner;

    StopTask(WordBookAdapter wordBookAdapter) {
        owner = wordBookAdapter;
    }

    /**
     * The stopped flag is set and the view updated before the timer is cancelled and cleared.
     * Running this twice would call cancel on null.
     */
    @Override
    public final void run() {
        owner.stopped = true;
        owner.updateView();
        owner.timer.cancel();
        owner.timer = null;
    }
}
