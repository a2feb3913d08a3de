/*
 * Ten-second countdown that ticks every 50 ms: each tick posts a UI update that lowers the
 * activity's remainingTime by 5 and shows it in the tap label, and finishing processes results
 * with no recognition data.
 */
package com.solrivo.android.main.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

final class ProntestCountdownTimer extends CountDownTimer {
    final ActivityProntest activity;

    ProntestCountdownTimer(ActivityProntest a) {
        super(10000, 50);
        activity = a;
    }

    @Override
    public void onTick(final long millis) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The step is a fixed 5 per tick and millis is not read, so the display counts
                // ticks rather than measured time.
                activity.remainingTime -= 5;
                ((TextView) activity.findViewById(R.id.tap)).setText("" + activity.remainingTime);
            }
        });
    }

    @Override
    public void onFinish() {
        ActivityProntest.processResults(activity, null);
    }
}
