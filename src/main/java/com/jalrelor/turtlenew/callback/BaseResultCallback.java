package com.jalrelor.turtlenew.callback;

import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Receives one request's result on the main thread. T is the answer's type, read by the network
 * layer from the subclass. Subclasses override onSuccess or onData.
 */
public abstract class BaseResultCallback<T> {

    /**
     * By default the result is handed to onData. An override of onSuccess that skips super never
     * reaches onData.
     */
    public void onSuccess(T t) {
        onData(t);
    }

    public void onData(T t) {
    }

    /**
     * By default the server's message is shown as an error toast.
     */
    public void onFail(ApiException e) {
        ToastUtil.showError(e.getMsg());
    }
}
