/*
 * Handles the back key on the share web page: it steps back through WebView history when it can,
 * and otherwise leaves the page through the fragment's handleBack.
 */
package com.jalrelor.turtlenew.module.web;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键：优先 WebView GoBack，否则 handleBack
 */
class ShareBackKeyListener implements View.OnKeyListener {

    final WebNewShareFragment fragment;

    ShareBackKeyListener(WebNewShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of a back press is handled, so a held key or the matching
        // ACTION_UP cannot step back twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (fragment.mWebView != null && fragment.mWebView.canGoBack()) {
                fragment.mWebView.goBack();
            } else {
                fragment.handleBack();
            }
            return true;
        }
        return false;
    }
}
