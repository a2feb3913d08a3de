package com.solrivo.android.main.activity;

import java.util.Objects;

/**
 * Checks that the subtitle reference is set, logging any failure.
 */
final class SubtitleNullCheckTask implements Runnable {
    final ActivitySubtitle subtitle;

    SubtitleNullCheckTask(ActivitySubtitle subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public final void run() {
        try {
            // Throws only when the subtitle is null; the exception is logged and never reaches the
            // caller.
            Objects.requireNonNull(subtitle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
