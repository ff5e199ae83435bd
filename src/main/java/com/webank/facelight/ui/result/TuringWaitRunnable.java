/*
 * Starts the Turing timeout countdown, using the face SDK's turing time in milliseconds with ticks
 * at half that, e.g. "1000" gives ticks every 500. A non-numeric value makes Long.parseLong throw
 * NumberFormatException.
 */
package com.webank.facelight.ui.result;

import com.webank.normal.tools.WLogger;

class TuringWaitRunnable implements Runnable {
    final CameraStateCallback callback;
    TuringWaitRunnable(CameraStateCallback callback) { this.callback = callback; }
    @Override
    public void run() {
        long mTimeOut = Long.parseLong(callback.fragment.faceSdk.getTuringTime());
        WLogger.i(FaceFragment.TAG, "start count down get turingSdk Result time:" + mTimeOut);

        new TuringTimeoutTimer(this, mTimeOut, mTimeOut/2).start();

    }
}
