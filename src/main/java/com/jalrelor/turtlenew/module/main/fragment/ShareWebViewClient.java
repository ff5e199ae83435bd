/*
 * Keeps share-page navigation inside the same web view and shows the progress bar from page start
 * until page finish.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareWebViewClient extends WebViewClient {
  final ShareFragment fragment;

  ShareWebViewClient(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Every link is loaded in this web view, and returning true stops the system from opening it
    // elsewhere.
    view.loadUrl(url);
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Shown on every page start, so each link followed shows the bar again after an earlier page
    // hid it.
    fragment.mProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    fragment.mProgressBar.setVisibility(View.GONE);
  }
}
