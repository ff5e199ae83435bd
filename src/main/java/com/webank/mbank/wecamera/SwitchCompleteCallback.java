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
        // Leaves the old camera, which it was added to, before the new one takes its place.
        switcher.camera.removeCallback(this);
        switcher.camera = camera;
        camera.open();
    }
}
