/*
 * Animation listener that, half a second after its animation ends, brings up the reward view. If
 * the view is gone, it is scaled in from nothing and then played. If it is already showing, it is
 * reset and played again. Every step is posted to the activity's handler with a delay, so none of
 * it runs inside the callback itself.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.solrivo.android.main.utility.Util;

/**
 * When the animation finishes, zooms the reward view in and plays it if it was
 * hidden; otherwise resets it and plays it again.
 */
final class MatchingZoomAnimationListener implements Animation.AnimationListener {
    final ActivityWordMatching matching;

    MatchingZoomAnimationListener(ActivityWordMatching matching) {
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
    public void onAnimationEnd(final Animation arg0) {
        // Both branches wait 500 ms before acting, so the reward starts after the finished
        // animation rather than at the same moment.
        matching.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (matching.rewardView.getVisibility() == View.GONE) {
                    matching.rewardView.setVisibility(View.VISIBLE);
                    // Scales both axes from 0 to full size over 600 ms around the pivot from
                    // Util's centre helpers. Because no pivot type is passed, the pivot is in
                    // absolute pixel coordinates of the view.
                    Animation anim = new ScaleAnimation(
                            0, 1,
                            0, 1,
                            Util.getCenterX(matching),
                            Util.getCenterY(matching));
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // do nothing
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // do nothing
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // After the zoom-in ends, a further 500 ms passes; the finished scale
                            // animation is cleared from the view before play starts.
                            matching.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    matching.rewardView.clearAnimation();
                                    matching.rewardView.play();
                                }
                            }, 500);
                        }
                    });
                    anim.setDuration(600);
                    // Any earlier animation on the reward view is cleared so the new scale
                    // animation starts from zero size.
                    matching.rewardView.clearAnimation();
                    matching.rewardView.startAnimation(anim);
                } else {
                    // Both delays count from the same moment, so reset fires at 400 ms and play at
                    // 900 ms. Play therefore follows reset by 500 ms, about 1.4 s after the
                    // original animation ended (500 + 900).
                    matching.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            matching.rewardView.reset();
                        }
                    }, 400);

                    matching.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            matching.rewardView.play();
                        }
                    }, 900);
                }
            }
        }, 500);
    }
}
