/*
 * Runnable that, when run, passes the Focus given at construction, unchanged, to the camera's
 * focusInternal.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.Focus;

class FocusTask implements Runnable {
    final WeCamera weCamera;
    final Focus focus;

    FocusTask(final WeCamera weCamera, final Focus focus) {
        this.weCamera = weCamera;
        this.focus = focus;
    }

    @Override
    public void run() {
        weCamera.focusInternal(focus);
    }
}
