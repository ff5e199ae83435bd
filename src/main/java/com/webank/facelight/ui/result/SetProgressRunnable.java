/*
 * Sets the fragment's progress view to the value captured when this runnable was built.
 */
package com.webank.facelight.ui.result;

class SetProgressRunnable implements Runnable {
    final FaceFragment fragment;
    final int progress;
    SetProgressRunnable(FaceFragment fragment, int progress) { this.fragment = fragment;this.progress = progress; }
    @Override
    public void run() {
        fragment.progressView.setProgress(progress);
    }
}
