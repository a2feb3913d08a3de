package listener;

/**
 * Receives the state objects that StateListenerRegistry hands on.
 */
public interface StateListener {
    /**
     * The state comes as Object, so the listener checks and casts it to the type it expects.
     */
    void onStateUpdate(Object state);
}
