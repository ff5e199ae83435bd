/*
 * Forwards process events to static DetectHelper notifications: a failure passes its code, message
 * and capture info through unchanged, and readiness becomes a can-reflect notice.
 */
package com.webank.facelight.detect;

final class DefaultProcessListener implements DetectHelper.ProcessListener {
    DefaultProcessListener() {
    }

    @Override
    public void onFailed(int errCode, String msg, String ytFaceCaptureErrInfo) {
        DetectHelper.notifyFailed(errCode, msg, ytFaceCaptureErrInfo);
    }

    @Override
    public void onReady() {
        DetectHelper.notifyCanReflect();
    }
}
