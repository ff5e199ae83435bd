/*
 * Makes the back key step back through the fragment's WebView history instead of leaving the
 * screen.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.KeyEvent;
import android.view.View;

class BuyWebKeyListener implements View.OnKeyListener {
    final BuyWebFragment fragment;

    BuyWebKeyListener(BuyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A back key-down is consumed only on its first event and only when the WebView exists and
        // has history. Every other event returns false, so default handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                // Repeat events from a held key are never consumed, so holding back steps the page
                // back only once.
                if (event.getRepeatCount() == 0) {
                    if (fragment.mWebView != null) {
                        if (fragment.mWebView.canGoBack()) {
                            fragment.mWebView.goBack();
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
