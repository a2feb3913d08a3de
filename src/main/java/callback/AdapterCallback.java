package callback;

/**
 * Told by an adapter that its rows are in place, so the screen can attach and redraw it.
 */
public interface AdapterCallback {
    /**
     * Called once the adapter's rows are in place, not before.
     */
    void onLoaded();
}
