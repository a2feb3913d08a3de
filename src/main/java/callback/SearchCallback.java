package callback;

/**
 * What a word lookup reports to its host.
 */
public interface SearchCallback {
    void onSearchStarted();

    /**
     * Receives the query text for which no word was found.
     */
    void onWordNotFound(String query);

    /** Called on a worker thread. */
    void onSearchFinished();
}
