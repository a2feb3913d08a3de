/*
 * Animation listener that, when the game screen's animation ends, hides that screen and shows its
 * overlay in its place, then starts the activity's overlay animation on the overlay.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.animation.Animation;

import com.bddroid.android.verbgujarati.R;

/**
 * Swaps the game screen for its overlay when the game screen's animation finishes.
 */
final class GameScreenSwapAnimationListener implements Animation.AnimationListener {
    final ActivityWordMatching matching;

    GameScreenSwapAnimationListener(ActivityWordMatching matching) {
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
        // GONE takes the game screen out of layout as well as out of sight; each view's animation
        // is cleared before the overlay is made visible and its new animation started.
        matching.findViewById(R.id.game_screen).setVisibility(View.GONE);
        matching.findViewById(R.id.game_screen).clearAnimation();
        matching.findViewById(R.id.game_screen_overlay).setVisibility(View.VISIBLE);
        matching.findViewById(R.id.game_screen_overlay).clearAnimation();
        matching.findViewById(R.id.game_screen_overlay).startAnimation(matching.overlayAnimation);
    }
}
