package callback;

/**
 * Hears the outcome of an adapter's background work, such as the rows it loaded or changed.
 */
public interface ResultCallback {
    /**
     * Varargs: how many results there are, and their types, depend on the calling adapter.
     */
    void onResult(Object... listWord);
}
