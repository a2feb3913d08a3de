package touch;

/**
 * What a reorderable list does when a row is picked up, moved or swiped (DraggableListAdapter).
 */
public interface ItemTouchCallback {
    int getItemPosition(Object item);

    void onItemSelected(int position, int id);

    /**
     * Both values are adapter positions: the dragged row's and the row it was moved onto.
     */
    void onItemMove(int from, int to);

    void onItemSwiped(int position);
}
