/*
 * Turns vertical drags on a RecyclerView into ItemTouchCallback.onItemMove calls with the
 * binding-adapter positions of the dragged row and the row it passes over; the callback's list
 * does the reordering.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be dragged up and down after a long press and hands each move to the list.
 */
public final class ItemDragCallback extends ItemTouchHelper.Callback {
    private final ItemTouchCallback callback;

    public ItemDragCallback(ItemTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe directions are 0, so the helper offers no swipe and UP or DOWN drags are the only
        // gesture.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        callback.onItemMove(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper the move was taken, so it keeps tracking the drag
        // from the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        callback.onItemSwiped(viewHolder.getBindingAdapterPosition());
    }
}
