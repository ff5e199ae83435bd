/*
 * Makes the back key walk the share page's web history and leave the screen only when there is no
 * earlier page.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.KeyEvent;
import android.view.View;

class ShareKeyListener implements View.OnKeyListener {
  final ShareFragment fragment;

  ShareKeyListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      //捕捉返回键
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        if (fragment.mWebView != null && fragment.mWebView.canGoBack()) {
          fragment.mWebView.goBack();
        } else {
          fragment.exitHost();
        }
        // Returning true consumes the back press; any other key returns false and gets default
        // handling.
        return true;
      }
    }
    return false;
  }
}
