/*
 * Sends each CameraCallback event on to an ordered list of registered callbacks, so one object
 * stands in for many. addCallback and removeCallback return this, so calls can be chained.
 * Picture, preview-attached and opened events reach callbacks in the order they were registered.
 * Closed and start events reach them in reverse order.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.device.PictureFrame;
import com.webank.mbank.wecamera.preview.PreviewFrame;
import com.webank.mbank.wecamera.view.PreviewView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera callback utils, trigger multi callbacks altogether.
 */

public class CallbackDispatcher implements CameraCallback {

    /**
     * Holds each registered callback at most once, in the order it was added; with an empty list
     * every event is a no-op.
     */
    private List<CameraCallback> callbacks = new ArrayList<CameraCallback>();

    public CallbackDispatcher addCallback(com.webank.mbank.wecamera.CameraCallback callback) {
        // Null callbacks and callbacks already in the list (compared by equals) are ignored, so
        // adding A twice leaves a single A.
        if(callback !=null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return this;
    }

    public CallbackDispatcher removeCallback(com.webank.mbank.wecamera.CameraCallback callback) {
        if(callback !=null && callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
        return this;
    }


    @Override
    public void onPictureTaken(CameraDevice device, PictureFrame pictureFrame, CameraInfo cameraInfo) {
        for(int i=0;i<callbacks.size();i++) {
            callbacks.get(i).onPictureTaken(device, pictureFrame, cameraInfo);
        }
    }

    @Override
    public void onPictureTaken(PreviewFrame previewFrame, PictureFrame pictureFrame, CameraInfo cameraInfo) {
        for(int i=0;i<callbacks.size();i++) {
            callbacks.get(i).onPictureTaken(previewFrame, pictureFrame, cameraInfo);
        }
    }

    @Override
    public void onPreviewViewAttached(PreviewView previewView, CameraInfo cameraInfo, PreviewFrame previewFrame, PictureFrame pictureFrame) {
        for(int i=0;i<callbacks.size();i++) {
            callbacks.get(i).onPreviewViewAttached(previewView, cameraInfo, previewFrame, pictureFrame);
        }
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        for(int i=0;i<callbacks.size();i++) {
            callbacks.get(i).onOpened(cameraDevice);
        }
    }

    @Override
    public void onClosed(CameraDevice cameraDevice) {
        // Walks from the last callback added to the first: with A and then B registered, B is told
        // first and then A. If the current entry removes itself during its call, the lower indices
        // stay in place, so the remaining callbacks still run.
        for(int i=callbacks.size()-1;i>=0;i--) {
            callbacks.get(i).onClosed(cameraDevice);
        }
    }


    @Override
    public void onStart() {
        for(int i=callbacks.size()-1;i>=0;i--) {
            callbacks.get(i).onStart();
        }
    }
}
