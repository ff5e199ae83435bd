/*
 * Handles the back button: it steps back through mWvUrl history, and calls handleBack only when
 * the WebView is null or has no page to go back to.
 */
package com.jalrelor.turtlenew.module.web;

import android.view.View;

/**
 * 返回按钮：可后退则 goBack，否则 handleBack
 */
class WxWebBackClickListener implements View.OnClickListener {

    final WxWebFragment fragment;

    WxWebBackClickListener(WxWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mWvUrl != null && fragment.mWvUrl.canGoBack()) {
            fragment.mWvUrl.goBack();
        } else {
            fragment.handleBack();
        }
    }
}
