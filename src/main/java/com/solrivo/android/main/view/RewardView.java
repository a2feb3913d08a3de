/*
 * Draws a medal disc at the centre with eight sparks that move out from it as one progress value
 * animates from 0 to 1. play() starts a value animator whose updates store the progress and
 * redraw. reset() cancels it and draws the medal alone, and the animator field doubles as the
 * played flag.
 */
package com.solrivo.android.main.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reward of a finished game: a medal whose sparks burst outwards when it is played.
 */
public class RewardView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One colour serves both the medal and the sparks.
        paint.setColor(0xFFFFB300);
    }

    /**
     * Bursts the sparks once, from the medal outwards.
     */
    public void play() {
        // Cancelling first keeps a second play() from leaving two animators writing progress.
        reset();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the burst and takes the sparks back.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    /**
     * Whether play() ran since the last reset().
     */
    public boolean hasPlayed() {
        // Still true after the burst finishes, since only reset() clears the animator.
        return animator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 400 by 200 view gives cx 200, cy 100 and a medal radius of 25.
        float radius = Math.min(cx, cy) / 4;
        canvas.drawCircle(cx, cy, radius, paint);
        if (progress == 0) {
            return;
        }
        // In that view the sparks start at 25 from the centre and reach 100 as progress hits 1,
        // while their size shrinks from 6.25 to 3.125.
        float reach = radius + (Math.min(cx, cy) - radius) * progress;
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * i / 4;
            canvas.drawCircle(cx + (float) Math.cos(angle) * reach, cy + (float) Math.sin(angle) * reach,
                    radius / 4 * (1 - progress / 2), paint);
        }
    }
}
