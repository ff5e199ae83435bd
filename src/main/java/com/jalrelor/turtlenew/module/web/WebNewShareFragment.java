package com.jalrelor.turtlenew.module.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A web page under a title bar. Alipay's pages go to the Alipay SDK, WeChat's to WeChat; a page
 * given share texts can be shared from the title bar.
 */
public class WebNewShareFragment extends BaseTitleFragment {
    Activity activity;
    WebView mWebView;
    View mProgressBar;
    final Map<String, String> extraHeaders = new HashMap<>();

    /**
     * An empty or null share_desc means no share button.
     */
    public static WebNewShareFragment newInstance(String title, String url, String shareTitle, String shareDesc) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("share_title", shareTitle);
        args.putString("share_desc", shareDesc);
        WebNewShareFragment fragment = new WebNewShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        activity = getActivity();
        mWebView = view.findViewById(R.id.web_view);
        mProgressBar = view.findViewById(R.id.progress_bar);
        String url = getArguments().getString("url");
        setTitle(getArguments().getString("title"));
        // The icon depends on share_desc only; share_title alone does not show it.
        if (!TextUtils.isEmpty(getArguments().getString("share_desc"))) {
            setRightIcon(R.drawable.icon_invide_share, v -> share(url));
        }
        // Referer is the url the page was opened with, not the url of a later page.
        extraHeaders.put("Referer", url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new ShareWebViewClient(this));
        mWebView.setWebChromeClient(new ShareWebChromeClient(this));
        mWebView.setOnKeyListener(new ShareBackKeyListener(this));
        mWebView.loadUrl(url);
    }

    /**
     * The text is share_desc, a space, then the url: desc "Join" gives "Join <url>". share_title
     * is both the subject and the chooser title.
     */
    private void share(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getArguments().getString("share_title"))
                .putExtra(Intent.EXTRA_TEXT, getArguments().getString("share_desc") + " " + url);
        startActivity(Intent.createChooser(intent, getArguments().getString("share_title")));
    }

    /**
     * Leaves through exitHost without stepping back in the WebView history.
     */
    void handleBack() {
        exitHost();
    }

    /**
     * Hands Alipay's H5 payment pages to the Alipay SDK; true when it took the page.
     */
    boolean shouldInterceptUrl(WebView view, String url) {
        // activity is set in initView, so this holds only once the view is built. The true is the
        // SDK's show-loading flag, and the payment result comes to AlipayResultCallback.
        return new PayTask(activity).payInterceptorWithUrl(url, true, new AlipayResultCallback(this));
    }
}
