package com.webank.mbank.pinning;

/**
 * A callback that hears only the answer and the failure.
 */
public abstract class SimpleCallback<T> implements HttpCall.Callback<T> {

    @Override
    public void onStart(HttpCall call) {
    }

    @Override
    public void onFinish() {
    }
}
