package com.jalrelor.turtlenew.module.start;

import com.jalrelor.turtlenew.entity.HomeInitBean;

/**
 * Told how the start ended: at which step, with errorCode 0 when it went through.
 */
public interface StartCallback {
    /**
     * data is null when the start data failed to load.
     */
    void onInitResult(StartStep step, int errorCode, String message, HomeInitBean data);
}
