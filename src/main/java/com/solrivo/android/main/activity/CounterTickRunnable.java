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
        // At least as many updates as devices ends the round, also when a device left mid-round.
        if (activity.updateCount >= activity.devices.getItemCount()) {
            activity.onUpdateRoundFinished();
            // Reset before the next round starts so that round counts from zero.
            activity.updateCount = 0;
            activity.startUpdateRound();
        }
    }
}
