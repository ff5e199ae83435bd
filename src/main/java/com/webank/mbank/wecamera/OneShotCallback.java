/*
 * Callback for the camera being switched to. On onOpened it forwards the event to any callbacks
 * added to it, removes itself from that camera, and posts a SwitchCallbackTask to the switcher's
 * main-looper handler, so onSwitched runs on the main thread.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.device.CameraDevice;

class OneShotCallback extends CallbackDispatcher {
    final CameraSwitcher switcher;
    final WeCamera camera;
    final CameraSwitcher.SwitchCallback callback;

    OneShotCallback(CameraSwitcher switcher, WeCamera camera, CameraSwitcher.SwitchCallback callback) {
        this.switcher = switcher;
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        super.onOpened(cameraDevice);
        camera.removeCallback(this);
        switcher.mainHandler.post(new SwitchCallbackTask(this));
    }
}
