package com.jalrelor.turtlenew.callback;

import android.content.Context;

import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.widget.LoadingDialog;

/**
 * Shows a loading dialog from its creation until the result arrives.
 */
public abstract class LoadingCallback<T> extends BaseResultCallback<T> {
    /**
     * Each callback owns its own dialog.
     */
    private final LoadingDialog loadingDialog = LoadingDialog.newInstance();

    public LoadingCallback(Context context) {
        // The dialog shows as soon as the callback is constructed, before any result can arrive.
        loadingDialog.show();
    }

    @Override
    public void onSuccess(T t) {
        // Dismissed before super, so the dialog is gone before the subclass's onData runs.
        // Overrides must call super or it stays up.
        loadingDialog.dismiss();
        super.onSuccess(t);
    }

    @Override
    public void onFail(ApiException e) {
        loadingDialog.dismiss();
        super.onFail(e);
    }
}
