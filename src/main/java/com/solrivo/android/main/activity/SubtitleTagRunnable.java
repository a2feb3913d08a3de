/*
 * Attaches one tag string to both the share and open buttons of the subtitle action view; as view
 * work it belongs on the UI thread.
 */
package com.solrivo.android.main.activity;

import com.bddroid.android.verbgujarati.R;

final class SubtitleTagRunnable implements Runnable {
    final ActivitySubtitle subtitle;
    final String tag;

    SubtitleTagRunnable(ActivitySubtitle a, String t) {
        subtitle = a;
        tag = t;
    }

    @Override
    public final void run() {
        subtitle.actionView.findViewById(R.id.share).setTag(tag);
        subtitle.actionView.findViewById(R.id.open).setTag(tag);
    }
}
