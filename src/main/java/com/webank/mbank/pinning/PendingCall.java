/*
 * Deferred call that runs when execute is given a callback; cancel passes through to the wrapped
 * HttpCall, if one was supplied.
 */
package com.webank.mbank.pinning;

public abstract class PendingCall<T> {

    private HttpCall call;

    public PendingCall() {
    }

    public PendingCall(HttpCall call) {
        this.call = call;
    }

    public static <T> PendingCall<T> failed(int code, String message) {
        return new FailedCall<T>(code, message);
    }

    public abstract void execute(HttpCall.Callback<T> callback);

    /**
     * Does nothing for calls built without an HttpCall, such as the ones failed returns.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
