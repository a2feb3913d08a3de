/*
 * Runnable that applies the visibility value captured at construction to the subtitle activity's
 * subtitle layout.
 */
package com.solrivo.android.main.activity;

/**
 * Updates the visibility of the subtitle's layout.
 */
final class SubtitleVisibilityUpdater implements Runnable {
    final ActivitySubtitle subtitle;
    /**
     * A View visibility constant such as VISIBLE, INVISIBLE or GONE, passed straight to
     * setVisibility.
     */
    final int visibility;

    SubtitleVisibilityUpdater(ActivitySubtitle subtitle, int visibility) {
        this.subtitle = subtitle;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        subtitle.subtitleLayout.setVisibility(visibility);
    }
}
