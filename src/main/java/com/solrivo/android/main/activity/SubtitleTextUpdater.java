/*
 * Runnable that writes the string captured at construction into the subtitle activity's subtitle
 * view when run.
 */
package com.solrivo.android.main.activity;

/**
 * Updates the text of the subtitle TextView.
 */
final class SubtitleTextUpdater implements Runnable {
    final ActivitySubtitle subtitle;
    final String text;

    SubtitleTextUpdater(ActivitySubtitle subtitle, String text) {
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    public final void run() {
        // The text is fixed per instance, so each change needs a new updater.
        subtitle.subtitleView.setText(text);
    }
}
