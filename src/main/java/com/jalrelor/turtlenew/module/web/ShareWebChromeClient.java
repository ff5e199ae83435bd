/*
 * Hides the fragment's progress bar as soon as load progress passes 90, before the page-finished
 * callback.
 */
package com.jalrelor.turtlenew.module.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient：进度 90% 以上隐藏进度条
 */
class ShareWebChromeClient extends WebChromeClient {

    final WebNewShareFragment fragment;

    ShareWebChromeClient(WebNewShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The check is strictly greater: progress 90 keeps the bar visible and 91 hides it.
        // Nothing here shows it again.
        if (newProgress > 90) {
            fragment.mProgressBar.setVisibility(View.GONE);
        }
    }
}
