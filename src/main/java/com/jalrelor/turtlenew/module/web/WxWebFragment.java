package com.jalrelor.turtlenew.module.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.PaySuccessEvent;
import com.jalrelor.turtlenew.entity.WebEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WeChat's H5 payment page of an order. Leaving it asks the server whether the order is paid.
 */
public class WxWebFragment extends BaseTitleFragment {
    WebEntity payInfo;
    WebView mWvUrl;

    public static WxWebFragment newInstance(WebEntity payInfo) {
        Bundle args = new Bundle();
        args.putSerializable("pay_info", payInfo);
        WxWebFragment fragment = new WxWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_wx_web;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // pay_info must be in the arguments, as newInstance puts it; without it getTitle throws.
        payInfo = (WebEntity) getArguments().getSerializable("pay_info");
        setTitle(payInfo.getTitle());
        // The title's back arrow goes through WxWebBackClickListener, so leaving checks the order
        // instead of only closing.
        view.findViewById(R.id.iv_left).setOnClickListener(new WxWebBackClickListener(this));
        mWvUrl = view.findViewById(R.id.wv_url);
        mWvUrl.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        mWvUrl.setWebViewClient(new WebViewClient());
        mWvUrl.loadUrl(payInfo.getUrl());
        // Paired with the unregister in onDestroyView, so each view registers once.
        EventBus.getDefault().register(this);
    }

    /**
     * Any PaySuccessEvent closes the host activity, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessClosed(PaySuccessEvent event) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back does not close the page itself; WxPayCallback gets the server's state of the order.
     */
    void handleBack() {
        PayApi.checkOrder(payInfo.getOrderId(), new WxPayCallback(this), this);
    }
}
