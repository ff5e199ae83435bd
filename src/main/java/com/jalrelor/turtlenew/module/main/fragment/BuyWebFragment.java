/*
 * Shows a server pay page in a WebView and pays through it. initView reads the cached InitBean to
 * build the page URL with the session id and a Referer header. initWebView enables JavaScript and
 * exposes this fragment to the page as "JumpApi". Links are first offered to the Alipay SDK
 * through interceptPayUrl. A page call to jumpGooglePay starts Google billing through PayManager,
 * but only while the WebView is on the pay URL's origin. PayManager reports back through
 * onPaySuccess or onPayFailed.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.InitBean;
import com.jalrelor.turtlenew.module.pay.payment.PayManager;
import com.jalrelor.turtlenew.module.pay.payment.PayResultListener;
import com.jalrelor.turtlenew.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyWebFragment extends BaseTitleFragment implements PayResultListener {
    @BindView(R.id.wv_url)
    WebView mWebView;

    private PayManager payHelper;

    /**
     * Holds the Referer taken from the cached InitBean and is sent with the first load only.
     */
    Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Set once in initView; isPayOrigin compares page URLs against it.
     */
    private String payUrl = "";
    /**
     * Product ids parsed from the page's calls and handed to PayManager for billing setup.
     */
    private List<String> googlePayKeys = new ArrayList<>();


    public static BuyWebFragment newDefaultInstance() {
        Bundle args = new Bundle();
        BuyWebFragment fragment = new BuyWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BuyWebFragment newInstanceWithBack(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showback", showBack);
        BuyWebFragment fragment = new BuyWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // A missing "showback" reads as false, so newDefaultInstance hides the back button.
        if (!getArguments().getBoolean("showback")) {
            hideLeftButton();
        }
        setTitleTextAccent("套餐购买");
        payHelper = new PayManager(getActivity(), this);
        initWebView();
        InitBean initBean = (InitBean) com.blankj.utilcode.util.CacheDiskStaticUtils.getSerializable("initbean");
        extraHeaders.put("Referer", initBean.getClientApiUrl());
        // The session id travels as the "session" query parameter.
        payUrl = initBean.getPayUrl() + "?session=" + UserSession.getInstance().getSessionId();
        mWebView.loadUrl(payUrl, extraHeaders);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(settings.getUserAgentString() + "(MDAPP|PAOTUI)");
        // Images load automatically only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Methods of this fragment marked @JavascriptInterface become callable from page script
        // through JumpApi.
        mWebView.addJavascriptInterface(this, "JumpApi");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("状态码", url);
                // If the Alipay SDK takes the URL, the WebView does not load it.
                return interceptPayUrl(view, url) || super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the page history first. Once there is no history, returning
                // false lets the normal back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    } else{
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpGooglePay(String sn, String packageSn) {
        // Calls from page script arrive off the main thread, so the check and the payment are
        // moved to the UI thread, where mWebView.getUrl may be read.
        baseActivity.runOnUiThread(() -> {
            // Calls made while the WebView shows a page of another origin are ignored.
            if (isPayOrigin(mWebView.getUrl())) {
                payGoogle(packageSn, sn);
            }
        });
    }

    /**
     * Two URLs match when host and scheme agree ignoring case and their ports are equal.
     * Uri.getPort gives -1 when a URL names no port, so a URL with an explicit port and one
     * without it do not match.
     */
    private boolean isPayOrigin(String url) {
        if (url == null || payUrl == null || payUrl.isEmpty()) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri pay = Uri.parse(payUrl);
        return pay.getHost() != null && pay.getScheme() != null
                && pay.getHost().equalsIgnoreCase(page.getHost())
                && pay.getScheme().equalsIgnoreCase(page.getScheme())
                && pay.getPort() == page.getPort();
    }

    /**
     * The arguments arrive swapped relative to jumpGooglePay. packageSn is a bracketed list:
     * "[a,b]" loses its first and last characters to become "a,b", then splits into "a" and "b".
     */
    private void payGoogle(String packageSn, String sn) {
        // strip the surrounding brackets and split the product ids
        String[] package_s = packageSn.substring(1, packageSn.length() - 1).split(",");
        for (int i = 0; i < package_s.length; i++) {
            googlePayKeys.add(package_s[i]);
        }
        LogUtils.e("Google支付：" + sn + "   " + googlePayKeys.toString());
        // toArray reuses package_s when the list fits in it, and otherwise allocates a new array.
        payHelper.initBilling(googlePayKeys.toArray(package_s));
        // Billing is set up with the product ids first, then the purchase for order sn starts.
        payHelper.startGooglePay(sn, "");
    }


    private boolean interceptPayUrl(WebView view, String url) {
        boolean intercepted = false;
        // payInterceptorWithUrl returns true when the SDK takes over the URL as an H5 payment.
        PayTask task = new PayTask(baseActivity);
        intercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
            }
        });
        LogUtils.e(intercepted);
        return intercepted;
    }

    /**
     * A paid order changes what the page offers, so it is loaded again.
     */
    @Override
    public void onPaySuccess(String orderId) {
        mWebView.reload();
    }

    @Override
    public void onPayFailed() {
        // A failure only shows a message; the page is left as it is.
        ToastUtil.showError(getString(R.string.t_pay_not_done));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // payHelper is null when initView never ran, and then release is skipped.
        if (payHelper != null) {
            payHelper.release();
        }
    }
}
