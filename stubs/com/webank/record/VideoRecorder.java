// Stand-in for webank's video recorder, an outside part that is not rebuilt: it counts the
// frames it is given and encodes none.
package com.webank.record;

public class VideoRecorder {
    private static final VideoRecorder INSTANCE = new VideoRecorder();
    int frames;

    public static VideoRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void addFrame(byte[] data, int width, int height) {
        frames++;
    }
}
