/*
 * Dialog button handler that answers a WebView SSL error by cancelling the load through the
 * handler it was given.
 */
package com.webank.facelight.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelClickListener implements DialogInterface.OnClickListener {

    final FaceProtocalActivity outer;
    final SslErrorHandler handler;

    SslCancelClickListener(FaceProtocalActivity outer, SslErrorHandler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
