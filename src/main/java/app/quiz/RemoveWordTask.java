/*
 * Drops one word from a WordsOfDayAdapter on the thread that runs it. Adapter row n maps to list
 * entry n - 1, and a row that is out of range changes nothing.
 */
package app.quiz;

final class RemoveWordTask implements Runnable {

    final WordsOfDayAdapter owner;
    final int position;

    RemoveWordTask(WordsOfDayAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public final void run() {
        try {
            owner.entries.remove(position - 1);
        } catch (Exception e) {
            return;
        }
        owner.totalCount--;
        owner.notifyItemRemoved(position);
        owner.notifyItemRangeChanged(position, owner.entries.size() + 1);
    }
}
