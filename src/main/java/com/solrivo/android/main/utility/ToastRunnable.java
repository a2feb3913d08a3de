package com.solrivo.android.main.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Posts a toast from any thread through a handler; it is always a long one.
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    final int duration;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
        this.duration = Toast.LENGTH_LONG;
    }

    @Override
    public void run() {
        Util.showToast(this.context, this.message, this.duration);
    }
}
