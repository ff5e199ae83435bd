package com.webank.facelight.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * Moves the upload's progress bar to a value, then tells its listener.
 */
public class ProgressController {
    private final ProgressBar bar;

    public interface OnFinishListener {
        void onFinish();
    }

    public ProgressController(ProgressBar bar) {
        this.bar = bar;
    }

    public void moveTo(int value, OnFinishListener listener) {
        // Animates from the bar's current progress over 300 ms; a move to the same value still
        // ends and calls the listener.
        ValueAnimator animator = ValueAnimator.ofInt(bar.getProgress(), value).setDuration(300);
        animator.addUpdateListener(animation -> bar.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener must not be null; it is called on end, which also follows a cancel.
                listener.onFinish();
            }
        });
        animator.start();
    }
}
