package callback;

/**
 * Told when an outside service has finished starting.
 */
public interface InitCallback {
    /**
     * Called when the outside service has finished starting.
     */
    void onInitialized();
}
