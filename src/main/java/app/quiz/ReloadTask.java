package app.quiz;

final class ReloadTask implements Runnable {

    final ScoreAdapter owner;

    ReloadTask(ScoreAdapter scoreAdapter) {
        owner = scoreAdapter;
    }

    @Override
    public final void run() {
        // Runs on the UI thread after CountTask has updated the counts.
        owner.notifyDataSetChanged();
    }
}
