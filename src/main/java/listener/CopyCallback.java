package listener;

/**
 * Result of copying the database into place.
 */
public interface CopyCallback {
    /**
     * onSuccess once the database is in place; onError with the exception that stopped the copy.
     */
    void onSuccess();

    void onError(Exception exception);
}
