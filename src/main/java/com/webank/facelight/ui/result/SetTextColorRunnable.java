/*
 * Applies the color captured at construction to the fragment's tip text when run.
 */
package com.webank.facelight.ui.result;

class SetTextColorRunnable implements Runnable {
    final FaceFragment fragment;
    final int color;
    SetTextColorRunnable(FaceFragment fragment, int color) { this.fragment=fragment;this.color=color; }
    @Override
    public void run() {
        fragment.tipText.setTextColor(color);
    }
}
