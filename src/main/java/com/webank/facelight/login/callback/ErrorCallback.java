package com.webank.facelight.login.callback;

import com.webank.facelight.login.model.ErrorInfo;

/**
 * Hears how the SDK's login ended: onLoginFailed with why, or onLoginSuccess once the
 * verification can start.
 */
public interface ErrorCallback {
    void onLoginFailed(ErrorInfo errorInfo);

    void onLoginSuccess();

}
