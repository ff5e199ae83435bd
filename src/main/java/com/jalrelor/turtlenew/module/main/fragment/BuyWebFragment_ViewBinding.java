package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the web buy page's WebView.
 */
public class BuyWebFragment_ViewBinding implements Unbinder {
    private BuyWebFragment target;

    @UiThread
    public BuyWebFragment_ViewBinding(final BuyWebFragment target, View source) {
        this.target = target;

        // Throws, naming mWebView, if wv_url is missing or is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_url, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyWebFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mWebView is null after this, so the fragment must not use it once unbound.
        target.mWebView = null;
    }
}
