/*
 * Runnable that calls refresh on the WordBookAdapter it was given.
 */
package app.quiz;

final class RefreshTask implements Runnable {

    final WordBookAdapter owner;

    RefreshTask(WordBookAdapter wordBookAdapter) {
        owner = wordBookAdapter;
    }

    @Override
    public final void run() {
        owner.refresh();
    }
}
