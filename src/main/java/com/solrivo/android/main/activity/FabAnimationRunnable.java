/*
 * Shows the quiz screen's floating button with animation, then installs bottom-entry and
 * bottom-exit animations for its later shows and hides; failures while loading those are ignored.
 */
package com.solrivo.android.main.activity;

import android.view.animation.AnimationUtils;

import com.bddroid.android.verbgujarati.R;
import com.github.clans.fab.FloatingActionButton;

final class FabAnimationRunnable implements Runnable {
    final MCQActivity activity;
    final FloatingActionButton button;

    FabAnimationRunnable(MCQActivity a, FloatingActionButton fab) {
        activity = a;
        button = fab;
    }
    @Override
    public final void run() {
        // This show happens before the new animations are set, so it uses whatever show animation
        // the button already had.
        button.show(true);
        try {
            button.setShowAnimation(AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom));
            button.setHideAnimation(AnimationUtils.loadAnimation(activity, R.anim.hide_to_bottom));
        } catch (Exception ignored) {

        }
    }
}
