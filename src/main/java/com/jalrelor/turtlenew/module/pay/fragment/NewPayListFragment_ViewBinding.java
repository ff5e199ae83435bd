package com.jalrelor.turtlenew.module.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the package pages, the price and the pay button, whose tap goes to onViewClicked.
 */
public class NewPayListFragment_ViewBinding implements Unbinder {
    private NewPayListFragment target;

    private View viewTvToPay;

    @UiThread
    public NewPayListFragment_ViewBinding(final NewPayListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type. A wrong layout
        // fails at bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
        viewTvToPay = view;
        view.setOnClickListener(new NewPayListClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPayListFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTvPayPrice = null;

        // Removing the click listener drops its reference to this binding and to the fragment.
        viewTvToPay.setOnClickListener(null);
        viewTvToPay = null;
    }
}
