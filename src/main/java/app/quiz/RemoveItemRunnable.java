/*
 * Removes one row on whichever thread runs it, mapping adapter position p to list index p - 1; if
 * the removal throws, the count and notifications are left untouched.
 */
package app.quiz;

final class RemoveItemRunnable implements Runnable {
    final SessionHistoryAdapter owner;
    final int position;

    RemoveItemRunnable(SessionHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            owner.entries.remove(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        owner.totalCount--;
        owner.notifyItemRemoved(position);
        owner.notifyItemRangeChanged(position, owner.entries.size() + 1);
    }
}
