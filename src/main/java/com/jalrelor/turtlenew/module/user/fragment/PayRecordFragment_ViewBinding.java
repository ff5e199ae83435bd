package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jalrelor.turtlenew.R;

/**
 * Binds the purchase list, its empty view and the empty view's buy button.
 */
public class PayRecordFragment_ViewBinding implements Unbinder {
    private PayRecordFragment target;

    private View viewTvGoBuy;

    /**
     * Each findRequired call throws if its id is missing from the layout.
     */
    @UiThread
    public PayRecordFragment_ViewBinding(final PayRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mListLayout'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.mRecordView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecordView'", RecyclerView.class);
        target.mRereshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRereshLayout'", SmartRefreshLayout.class);
        // tv_go_buy sits in the empty view, and its clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
        viewTvGoBuy = view;
        view.setOnClickListener(new PayRecordGoBuyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecordFragment target = this.target;
        // A second unbind throws, since target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
        target.mEmptyLayout = null;
        target.mRecordView = null;
        target.mRereshLayout = null;

        // Removing the listener stops the button from holding the fragment after unbind.
        viewTvGoBuy.setOnClickListener(null);
        viewTvGoBuy = null;
    }
}
