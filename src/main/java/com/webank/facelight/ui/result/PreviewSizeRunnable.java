/*
 * Copies the fragment's preview width and height into the preview layout, reading them when run
 * rather than when built.
 */
package com.webank.facelight.ui.result;

class PreviewSizeRunnable implements Runnable {
    final FaceFragment fragment;
    PreviewSizeRunnable(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void run() {
        fragment.previewLayout.setPreviewSize(fragment.previewWidth,fragment.previewHeight);
    }
}
