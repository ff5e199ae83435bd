/*
 * Re-enables the switch-camera button once the camera switch completes; StartClickListener
 * disables it before switching, so it stays disabled from the tap until this runs.
 */
package com.webank.facelight.ui.result;

import com.webank.mbank.wecamera.CameraSwitcher;

class ButtonEnableCallback implements CameraSwitcher.SwitchCallback {
    final StartClickListener listener;
    ButtonEnableCallback(StartClickListener listener) { this.listener = listener; }
    @Override
    public void onSwitched() {
        listener.fragment.switchCameraButton.setEnabled(true);
    }
}
