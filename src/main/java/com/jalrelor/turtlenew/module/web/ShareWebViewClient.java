/*
 * Decides where each URL the WebView asks about goes. If shouldInterceptUrl declines a URL, WeChat
 * pay links open in an external app and tenpay links reload with the fragment's extra headers.
 * Other http URLs load in the same WebView. Page start and page finish show and hide the progress
 * bar.
 */
package com.jalrelor.turtlenew.module.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * WebViewClient：未被拦截时处理 weixin://wap/pay? 与 https://wx.tenpay.com 链接，其余 http(s) 链接在当前 WebView 加载；页面开始/结束时显示/隐藏进度条
 */
class ShareWebViewClient extends WebViewClient {

    final WebNewShareFragment fragment;

    ShareWebViewClient(WebNewShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.e("拦截连接：" + url);
        // Intercepted URLs still fall through to the http check below.
        if (!fragment.shouldInterceptUrl(view, url)) {
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtil.error("请安装客户端");
                }
                // The link is consumed even when no app handled it; a failure only shows the
                // install prompt.
                return true;
            }
            if (url.contains("https://wx.tenpay.com")) {
                view.loadUrl(url, fragment.extraHeaders);
                return true;
            }
        }
        // The "http" prefix already matches https URLs.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        }
        // Every branch returns true, so non-http schemes are dropped.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.mProgressBar.setVisibility(View.GONE);
    }
}
