// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
// It opens no camera: open() reports the camera opened and its preview started, then hands a
// plain NV21 frame (all black) of the configured size to the preview callback every 66 ms on the
// main thread, until close(). Parameter operators are kept for a real device and not applied.
package com.webank.mbank.wecamera;

import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.Facing;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.hardware.v1.CameraV1;
import com.webank.mbank.wecamera.hardware.v1.ParameterOperator;
import com.webank.mbank.wecamera.preview.Frame;
import com.webank.mbank.wecamera.preview.PreviewCallback;

public class WeCamera implements CameraDevice {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CallbackDispatcher callbacks = new CallbackDispatcher();
    private final Facing facing;
    private final CameraSize size;
    private final PreviewCallback previewCallback;
    private final ParameterOperator parameterOperator;
    private final Runnable frameTask = this::deliverFrame;
    private boolean open;

    public WeCamera(Facing facing, int width, int height, ParameterOperator parameterOperator, PreviewCallback previewCallback) {
        this.facing = facing;
        this.size = new CameraSize(width, height);
        this.parameterOperator = parameterOperator;
        this.previewCallback = previewCallback;
    }

    public Facing getFacing() {
        return facing;
    }

    public void addCallback(CameraCallback callback) {
        callbacks.addCallback(callback);
    }

    public void removeCallback(CameraCallback callback) {
        callbacks.removeCallback(callback);
    }

    public void open() {
        open = true;
        handler.post(() -> {
            callbacks.onPictureTaken(this, new CameraV1(facing.isBack() ? 0 : 1), new CameraInfo(size));
            callbacks.onOpened(this);
            handler.post(frameTask);
        });
    }

    private void deliverFrame() {
        if (open) {
            previewCallback.onPreviewFrame(new Frame(new byte[size.width * size.height * 3 / 2], size));
            handler.postDelayed(frameTask, 66);
        }
    }

    /**
     * Stops the frames at once; the callbacks hear of it on the main thread.
     */
    public void close() {
        if (!open) {
            return;
        }
        open = false;
        handler.removeCallbacks(frameTask);
        handler.post(() -> {
            callbacks.onStart();
            callbacks.onClosed(this);
        });
    }
}
