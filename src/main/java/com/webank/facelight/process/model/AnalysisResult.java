package com.webank.facelight.process.model;

/**
 * What the detection found in one frame: whether the face is in place, and the frame.
 */
public class AnalysisResult {
    public final boolean faceInPlace;
    /**
     * This is the same array that was analysed, not a copy, and DetectController adds it to the
     * prepared frames.
     */
    public final byte[] frame;

    public AnalysisResult(boolean faceInPlace, byte[] frame) {
        this.faceInPlace = faceInPlace;
        this.frame = frame;
    }
}
