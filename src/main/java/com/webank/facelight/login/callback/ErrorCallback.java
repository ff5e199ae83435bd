package com.webank.facelight.login.callback;

import com.webank.facelight.login.model.ErrorInfo;

/**
 * Receives login or verification failures; onCancel covers a user abort instead of an error.
 */
public interface ErrorCallback {
    void onError(ErrorInfo errorInfo);

    void onCancel();

}
