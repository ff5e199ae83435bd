package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the retry button of the network error page.
 */
public class NetErrorFragment_ViewBinding implements Unbinder {
    private NetErrorFragment target;

    private View viewTvRetry;

    @UiThread
    public NetErrorFragment_ViewBinding(final NetErrorFragment target, View source) {
        this.target = target;

        View view;
        // Only the retry button is bound; the lookup throws, with the quoted description, if
        // tv_retry is missing.
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
        viewTvRetry = view;
        view.setOnClickListener(new NetErrorClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NetErrorFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the listener ends the view's hold on it, and through it on the fragment.
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
    }
}
