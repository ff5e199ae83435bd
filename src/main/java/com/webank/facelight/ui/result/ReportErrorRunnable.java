package com.webank.facelight.ui.result;

class ReportErrorRunnable implements Runnable {
    final FaceFragment fragment;
    final String message;
    ReportErrorRunnable(FaceFragment _outer,String message) { this.fragment=_outer;this.message=message; }
    @Override
    public void run() {
        fragment.reportDeleteVideoAndPhoto(message);
    }
}
