/*
 * Dialog button handler that answers a WebView SSL error by telling the given handler to proceed,
 * so the page keeps loading.
 */
package com.webank.facelight.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedClickListener implements DialogInterface.OnClickListener {

    final FaceProtocalActivity outer;
    final SslErrorHandler handler;

    SslProceedClickListener(FaceProtocalActivity outer, SslErrorHandler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
