/*
 * Starts an endless linear spin about the view's centre, one turn per second, when the view is
 * attached or set visible. It clears the animation when the view is set invisible or gone.
 */
package com.soltavex.router.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that spins around its centre while it is visible.
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking on attach makes a view that is visible in its layout spin without any
        // setVisibility call.
        updateRotation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateRotation();
    }

    private void updateRotation() {
        if (getVisibility() == View.VISIBLE) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            // Each call starts a fresh animation, so setting VISIBLE again restarts the turn from
            // 0 degrees.
            startAnimation(rotate);
        } else {
            clearAnimation();
        }
    }
}
