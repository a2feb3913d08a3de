/*
 * Runs on FavoriteAdapter's handler to remove entries[position] and report row newPosition as
 * removed. If the position is already out of range, the error is logged and nothing is notified.
 */
package app.quiz;

final class RemoveItemTask implements Runnable {
    final FavoriteAdapter owner;
    final int position;
    final int newPosition;

    @Override
    public final void run() {
        try {
            owner.entries.remove(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        owner.notifyItemRemoved(newPosition);
        // Redraws from the row above the removed one onward; for example, newPosition 3 refreshes
        // from row 2.
        owner.notifyItemRangeChanged(newPosition - 1, 1 + owner.entries.size());
    }

    RemoveItemTask(FavoriteAdapter owner, int position, int newPosition) {
        this.owner = owner;
        this.position = position;
        this.newPosition = newPosition;
    }
}
