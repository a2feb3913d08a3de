/*
 * Callbacks for overlay visibility changes that keep the floating action button out of sight while
 * an overlay is shown or showing. When the overlay is hidden or hiding, the button comes back only
 * if the activity's fabEnabled flag is set; the true argument animates each show and hide.
 */
package com.solrivo.android.main.activity;

import com.bddroid.android.verbgujarati.R;
import com.github.clans.fab.FloatingActionButton;

import listener.FabVisibilityCallback;

/**
 * Hides the floating action button, or shows it again when it is enabled.
 */
final class MatchingFabCallbacks implements FabVisibilityCallback {
    final ActivityWordMatching matching;

    MatchingFabCallbacks(ActivityWordMatching matching) {
        this.matching = matching;
    }

    @Override
    public void onOverlayShown() {
        FloatingActionButton fab = matching.findViewById(R.id.fab);
        fab.hide(true);
    }

    @Override
    public void onOverlayHidden() {
        // Hidden and hiding share this rule: with fabEnabled false the button is hidden again
        // rather than shown.
        if (matching.fabEnabled) {
            FloatingActionButton fab = matching.findViewById(R.id.fab);
            fab.show(true);
        } else {
            FloatingActionButton fab = matching.findViewById(R.id.fab);
            fab.hide(true);
        }
    }

    @Override
    public void onOverlayShowing() {
        FloatingActionButton fab = matching.findViewById(R.id.fab);
        fab.hide(true);
    }

    @Override
    public void onOverlayHiding() {
        if (matching.fabEnabled) {
            FloatingActionButton fab = matching.findViewById(R.id.fab);
            fab.show(true);
        } else {
            FloatingActionButton fab = matching.findViewById(R.id.fab);
            fab.hide(true);
        }
    }
}
