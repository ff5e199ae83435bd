/*
 * Moves from the current WeCamera to a new one. switchCamera adds a OneShotCallback to the new
 * camera and a SwitchCompleteCallback to the old one, then closes the old camera. The old camera's
 * onStart makes the new camera current and opens it, and the new camera's onOpened posts
 * onSwitched through mainHandler.
 */
package com.webank.mbank.wecamera;

import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.wecamera.config.feature.Facing;

/**
 * Switch multi cameras.
 */

public class CameraSwitcher {

    WeCamera camera;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    private Facing facing;

    public CameraSwitcher(Facing facing, WeCamera camera) {
        this.facing = facing;
        this.camera = camera;
    }

    public void switchCamera(final WeCamera weCamera, final SwitchCallback callback) {
        if(weCamera != null) {
            WeCamera oldCamera = this.camera;
            weCamera.addCallback(new OneShotCallback(this, weCamera, callback));
            // With no current camera, only the one-shot callback is added.
            if (oldCamera != null) {
                oldCamera.addCallback(new SwitchCompleteCallback(this, weCamera));
                oldCamera.close();
            }
        }
    }



    public Facing toggleFacing() {
        facing = facing.isBack()? Facing.FRONT:Facing.BACK;
        return facing;
    }

    public interface SwitchCallback {
        void onSwitched();
    }


}
