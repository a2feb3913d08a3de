package com.solrivo.android.main.activity;

/**
 * Counts finished device updates; once every known device is counted,
 * ends the round, resets the counter and starts the next round.
 */
final class CounterTickRunnable implements Runnable {
    final DataSharingActivity activity;

    CounterTickRunnable(DataSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateCount++;
        // The counter is compared with equality, so it must be reset before it passes the device
        // count or the round never ends.
        if (activity.updateCount == activity.devices.getCount()) {
            activity.onUpdateRoundFinished();
            // Reset before the next round starts so that round counts from zero.
            activity.updateCount = 0;
            activity.startUpdateRound();
        }
    }
}
