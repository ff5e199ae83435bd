/*
 * Runs on the UI thread once the camera opens: makes the tip and sub-tip views visible, then tells
 * the fragment the preview has started.
 */
package com.webank.facelight.ui.result;

import android.view.View;

class ShowPreviewRunnable implements Runnable {
    final CameraStateCallback callback;
    ShowPreviewRunnable(CameraStateCallback callback) { this.callback = callback; }
    @Override
    public void run() {
        callback.fragment.tipText.setVisibility(View.VISIBLE);
        callback.fragment.subTipView.setVisibility(View.VISIBLE);
        callback.fragment.onPreviewStarted();

    }
}
