/*
 * Shows a titled page with a configured WebView and a share icon in the title bar. initView sets a
 * blank placeholder title, attaches the icon's listener and sets up the WebView with client,
 * chrome-client and key-listener objects that each hold this fragment. initData asks ApiClient for
 * share info through a callback that also holds it. share opens the share dialog only once
 * shareInfo is set, and onDestroyView destroys the WebView before the base teardown, then asks
 * UserSession to check the award.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.ShareInfoBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.api.ApiClient;

public class ShareFragment extends BaseTitleFragment {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Nothing in this class assigns it, and share does nothing while it is null.
     */
    ShareInfoBean shareInfo;

    public static ShareFragment newInstance() {
        Bundle args = new Bundle();
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitleTextAccent("\u3000\u3000\u3000\u3000\u3000\u3000  ");//占位标题
        setRightIcon(R.drawable.icon_invide_share, new ShareClickListener(this));
        initWebView();
    }

    final void share() {
        if (shareInfo != null) {
            Navigator.showShareDialog(getActivity(), shareInfo);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ApiClient.requestShareInfo(new ShareInfoCallback(this), this);
    }

    @Override
    public void onDestroyView() {
        // Skips destroy when the field was never bound or has already been cleared.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
        UserSession.getInstance().checkAward(null);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        //webview基本设置
        WebSettings webSettings = mWebView.getSettings();
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用JavaScript权限
        webSettings.setJavaScriptEnabled(true);
        // Keeps the platform's default agent string and appends the suffix, so pages receive both.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP)");
        if (Build.VERSION.SDK_INT >= 19) { //SDK在4.4及以上的，自动加载图片
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            // SDK在4.4以前的，不自动加载图片
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        //设置自定义WebViewClient
        mWebView.setWebViewClient(new ShareWebViewClient(this));
        //设置WebChromeClient
        mWebView.setWebChromeClient(new ShareWebChromeClient(this));
        //设置按键监听
        mWebView.setOnKeyListener(new ShareKeyListener(this));
    }
}
