package com.webank.mbank.wecamera;

/**
 * Hangs on the old camera; its onStart makes the new camera current and opens it.
 */
class SwitchCompleteCallback extends CameraCallbackAdapter {

    final WeCamera camera;
    final CameraSwitcher switcher;

    SwitchCompleteCallback(CameraSwitcher switcher, WeCamera camera) {
        this.switcher = switcher;
        this.camera = camera;
    }


    @Override
    public void onStart() {
        switcher.camera = camera;
        // switcher.camera was just set to the new camera, so this removes the callback from the
        // new camera, not the one it was added to.
        switcher.camera.removeCallback(this);
        camera.open();
    }
}
