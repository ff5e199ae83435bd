/*
 * Reports failure without making any request: execute at once calls the callback's onFailed with a
 * LOCAL error, the stored code and message, and null elsewhere.
 */
package com.webank.mbank.pinning;

final class FailedCall<T> extends PendingCall<T> {
    final int code;
    final String message;

    FailedCall(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void execute(HttpCall.Callback<T> callback) {
        callback.onFailed(null, HttpCall.ErrorType.LOCAL, code, message, null);
    }
}
