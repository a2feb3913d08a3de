/*
 * Hides the preview view on the test screen with GONE, so it also stops taking layout space; as
 * view work it belongs on the UI thread.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import com.bddroid.android.verbgujarati.R;

final class HidePreviewRunnable implements Runnable {
    final ActivityProntest activity;
    HidePreviewRunnable(ActivityProntest a) { activity = a; }
    @Override
    public final void run() {
        activity.findViewById(R.id.preview).setVisibility(View.GONE);
    }
}
