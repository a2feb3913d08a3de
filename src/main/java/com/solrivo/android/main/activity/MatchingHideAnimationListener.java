/*
 * Animation listener that sets the word matching activity's popup view to GONE once its animation
 * ends; start and repeat events are ignored.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the popup view when the animation finishes.
 */
final class MatchingHideAnimationListener implements Animation.AnimationListener {
    final ActivityWordMatching matching;

    MatchingHideAnimationListener(ActivityWordMatching matching) {
        this.matching = matching;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
        // do nothing
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Visibility changes only at the end, so the view is left as it is while the animation
        // runs.
        matching.popupView.setVisibility(View.GONE);
    }
}
