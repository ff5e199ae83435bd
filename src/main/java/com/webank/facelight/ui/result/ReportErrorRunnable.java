/*
 * Defers a call to the fragment's reportDeleteVideoAndPhoto with the stored message until this
 * runnable is executed.
 */
package com.webank.facelight.ui.result;

class ReportErrorRunnable implements Runnable {
    final FaceFragment fragment;
    final String message;
    ReportErrorRunnable(FaceFragment fragment,String message) { this.fragment=fragment;this.message=message; }
    @Override
    public void run() {
        fragment.reportDeleteVideoAndPhoto(message);
    }
}
