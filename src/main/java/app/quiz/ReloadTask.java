/*
 * Runnable that redraws every row of its CategoryCountAdapter; CountTask runs it on the UI thread.
 */
package app.quiz;

final class ReloadTask implements Runnable {

    final CategoryCountAdapter owner;

    ReloadTask(CategoryCountAdapter categoryCountAdapter) {
        owner = categoryCountAdapter;
    }

    @Override
    public final void run() {
        owner.notifyDataSetChanged();
    }
}
