// Stand-in for webank's video recorder: no video file is written, so there is none to name.
package com.webank.record;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public String getOriginVideoPath() {
        return null;
    }
}
