package com.solrivo.android.main.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * A round floating button that slides in and out with the animations it is given.
 */
public class FloatingActionButton extends ImageButton {
    private Animation showAnimation;
    private Animation hideAnimation;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAnimation(Animation animation) {
        showAnimation = animation;
    }

    public void setHideAnimation(Animation animation) {
        hideAnimation = animation;
    }

    public void show(boolean animate) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (animate && showAnimation != null) {
                startAnimation(showAnimation);
            }
        }
    }

    public void hide(boolean animate) {
        if (getVisibility() == VISIBLE) {
            if (animate && hideAnimation != null) {
                startAnimation(hideAnimation);
            }
            setVisibility(INVISIBLE);
        }
    }
}
