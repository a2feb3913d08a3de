package com.solrivo.android.main.utility;

import android.content.Context;

/**
 * Posts a toast from any thread through a handler; duration is always 1.
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    final int duration;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
        this.duration = 1;
    }

    @Override
    public void run() {
        Util.showToast(this.context, this.message, this.duration);
    }
}
