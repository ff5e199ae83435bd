/*
 * Delivers a finished verification to the caller as a SessionInfo through onResult.
 */
package com.webank.facelight.login.callback;

import com.webank.facelight.login.model.SessionInfo;

public interface ResultCallback {
    void onResult(SessionInfo sessionInfo);
}
