/*
 * Writes a backup count into the subtitle screen's count label, formatted through a string
 * resource; since it changes a view, it must run on the UI thread.
 */
package com.solrivo.android.main.activity;

import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

final class BackupCountRunnable implements Runnable {
    final ActivitySubtitle subtitle;
    final int count;

    BackupCountRunnable(ActivitySubtitle a, int c) {
        subtitle = a;
        count = c;
    }

    @Override
    public final void run() {
        ((TextView) subtitle.findViewById(R.id.count_backup)).setText(
                subtitle.getString(R.string.backup_found_count, count));
    }
}
