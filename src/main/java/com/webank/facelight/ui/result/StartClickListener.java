/*
 * Switch-camera button handler. It disables the button, resets the timer and detection, returns to
 * state 2, flips the camera facing and notifies the fragment, then switches the camera.
 * ButtonEnableCallback re-enables the button when the switch completes.
 */
package com.webank.facelight.ui.result;

import android.view.View;

import com.webank.facelight.tools.timer.TimerHelper;
import com.webank.mbank.wecamera.config.feature.Facing;

class StartClickListener implements View.OnClickListener {
    final FaceFragment fragment;
    StartClickListener(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        fragment.switchCameraButton.setEnabled(false);
        TimerHelper.reset();
        fragment.resetDetect();
        fragment.stateMachine.setState(2);
        Facing facing = fragment.camera.toggleFacing();
        fragment.onCameraFacingChanged(facing);
        fragment.camera.switchCamera(fragment.switchConfig, new ButtonEnableCallback(this));
    }
}
