/*
 * Carries the adapter, so a view holder's long press can reach its list and listener.
 */
package app.quiz;

final class ItemClickBridge implements DraggableListAdapter.ItemViewHolder.ItemCallbacks {

    final DraggableListAdapter adapter;

    ItemClickBridge(DraggableListAdapter adapter) {
        this.adapter = adapter;
    }
}
