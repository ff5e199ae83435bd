/*
 * Sets the given bitmap as the preview layout's blur image and then shows the blur view, in that
 * order so the view appears with the new image.
 */
package com.webank.facelight.ui.result;

import android.graphics.Bitmap;

class BlurBackgroundRunnable implements Runnable {
    final FaceFragment fragment;
    final Bitmap bitmap;
    BlurBackgroundRunnable(FaceFragment fragment, Bitmap bitmap) { this.fragment = fragment;this.bitmap= bitmap; }
    @Override
    public void run() {
        fragment.previewLayout.setBlurImageView(bitmap);
        fragment.previewLayout.showBlurView();
    }
}
