package task;

/**
 * Start, completion and failure of a long running task.
 */
public interface TaskCallback {
    void onStarted();

    /**
     * The result is an untyped Object; what it holds depends on the task.
     */
    void onCompleted(Object result);

    void onFailed();
}
