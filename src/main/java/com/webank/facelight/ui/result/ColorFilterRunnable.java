/*
 * Applies one reflection step on the UI thread: sets the color filter on the preview view when
 * that view exists, then passes the progress to the fragment whether or not it does.
 */
package com.webank.facelight.ui.result;

import android.graphics.ColorMatrixColorFilter;

class ColorFilterRunnable implements Runnable {
    final ReflectCheckCallback outer;
    final ColorMatrixColorFilter filter;
    final float progress;

    ColorFilterRunnable(ReflectCheckCallback outer, ColorMatrixColorFilter filter, float progress) {
        this.outer = outer;
        this.filter = filter;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.outer.fragment.previewView != null) {
            this.outer.fragment.previewView.setmColorMatrixColorFilter(this.filter);
        }
        this.outer.fragment.applyReflectProgress(this.progress);
    }
}
