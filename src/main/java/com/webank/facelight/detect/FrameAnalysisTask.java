/*
 * Wraps one frame's bytes and size so the controller's analyze method can run as a Callable, for
 * example on an executor; call delegates through analyzeFrame, and any exception thrown by analyze
 * propagates to the caller.
 */
package com.webank.facelight.detect;

import com.webank.facelight.process.model.AnalysisResult;

import java.util.concurrent.Callable;

class FrameAnalysisTask implements Callable<AnalysisResult> {
    final DetectController owner;
    final byte[] frameData;
    final int frameWidth;
    final int frameHeight;

    FrameAnalysisTask(DetectController detectController, byte[] data, int width, int height) {
        owner = detectController;
        frameData = data;
        frameWidth = width;
        frameHeight = height;
    }

    public AnalysisResult analyzeFrame() throws Exception {
        return owner.analyze(frameData, frameWidth, frameHeight);
    }

    @Override
    public AnalysisResult call() throws Exception {
        return this.analyzeFrame();
    }
}
