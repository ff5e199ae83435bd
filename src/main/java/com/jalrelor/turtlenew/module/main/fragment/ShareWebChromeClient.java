/*
 * Hides the share page's progress bar when loading is nearly complete, without waiting for the
 * page-finished event.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShareWebChromeClient extends WebChromeClient {
  final ShareFragment fragment;

  ShareWebChromeClient(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Strictly above 90: a progress of 91 hides the bar, 90 leaves it shown.
    if (newProgress > 90) {
      fragment.mProgressBar.setVisibility(View.GONE);
    }
  }
}
