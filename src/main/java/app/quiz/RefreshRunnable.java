/*
 * Wraps a full redraw of the given GreWordAdapter in a Runnable that can be run later.
 */
package app.quiz;

final class RefreshRunnable
        implements Runnable {
    final GreWordAdapter screen;

    RefreshRunnable(GreWordAdapter screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.notifyDataSetChanged();
    }
}
