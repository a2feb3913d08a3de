package com.solrivo.android.main.activity;

import android.view.View;

/**
 * Click listener that does nothing.
 */
final class NoOpClickListener implements View.OnClickListener {
    /**
     * Consumes the click without doing anything.
     */
    @Override
    public final void onClick(View v) {
    }
}
