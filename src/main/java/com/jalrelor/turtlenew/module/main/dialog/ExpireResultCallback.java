/*
 * Result callback for a request whose ApiResponse carries no payload (Void); it holds an
 * ExpireDialog, and onData does nothing with the response.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class ExpireResultCallback extends BaseResultCallback<ApiResponse<Void>> {
    final ExpireDialog dialog;
    ExpireResultCallback(ExpireDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(ApiResponse<Void> response) {

    }
}
