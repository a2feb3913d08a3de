/*
 * Posted by GreWordAdapter.loadWords to report through the adapter's callback that a page of words
 * has been built.
 */
package app.quiz;

import java.util.Objects;

final class ReloadRunnable implements Runnable {
    final GreWordAdapter adapter;

    @Override
    public final void run() {
        adapter.callback.onLoaded();
        Objects.requireNonNull(adapter);
    }

    ReloadRunnable(GreWordAdapter greWordAdapter) {
        adapter = greWordAdapter;
    }
}
