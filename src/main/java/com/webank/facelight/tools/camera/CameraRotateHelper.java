package com.webank.facelight.tools.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * How the camera's image is turned against the screen, as the rotation codes the face detection
 * takes: 1 for upright, and for the front camera the codes 5 to 8 (5, 6 and 8 mirrored with a
 * turn of 90, 180 and 270 degrees, 7 the front camera's usual 270).
 */
public class CameraRotateHelper {
    private static int rotate = 1;

    public static void init(Context context, int cameraId, int facing) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A missing window manager counts as an upright display.
        int display = manager == null ? Surface.ROTATION_0 : manager.getDefaultDisplay().getRotation();
        int degrees = display * 90;
        // A fixed sensor orientation is used: 270 for the front camera, 90 for the back.
        int orientation = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        // For example, the front camera with the display turned 90 gives (270 - 90 + 360) % 360 =
        // 180, which is code 6.
        int turn = (orientation - degrees + 360) % 360;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotate = turn == 270 ? 7 : turn == 90 ? 5 : turn == 180 ? 6 : 8;
        } else {
            // The back camera gives 2 to 4 for turns of 90 to 270, and 1 for none.
            rotate = turn == 90 ? 2 : turn == 180 ? 3 : turn == 270 ? 4 : 1;
        }
    }

    public static int getRotate() {
        return rotate;
    }
}
