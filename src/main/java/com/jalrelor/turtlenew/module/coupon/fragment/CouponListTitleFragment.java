package com.jalrelor.turtlenew.module.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.module.coupon.adapter.CouponAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons, a page at a time: those for one package when one is given, where a tap
 * picks a coupon for it and closes the list.
 */
public class CouponListTitleFragment extends BaseFragment {
    List<CouponBean> couponList = new ArrayList<>();
    CouponAdapter couponAdapter;
    String packageSn;
    String type;
    boolean isFirstLoad = true;
    int page = 1;
    SmartRefreshLayout mRereshLayout;

    /**
     * Values go into arguments so they survive re-creation; CouponSwitchFragment passes empty
     * strings for all three.
     */
    public static CouponListTitleFragment newInstance(String packSn, String type, String selectedSn) {
        Bundle args = new Bundle();
        args.putString("package_sn", packSn);
        args.putString("type", type);
        args.putString("selected_sn", selectedSn);
        CouponListTitleFragment fragment = new CouponListTitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        packageSn = getArguments().getString("package_sn");
        type = getArguments().getString("type");
        mRereshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView list = view.findViewById(R.id.rv_record);
        couponAdapter = new CouponAdapter(couponList);
        // Set before the adapter is attached, so the first rows already draw with the mark; null
        // becomes "".
        couponAdapter.setSelectedSn(getArguments().getString("selected_sn"));
        couponAdapter.setOnItemClickListener(new CouponItemClickListener(this));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(couponAdapter);
        mRereshLayout.setOnRefreshListener(new CouponRefreshListener(this));
        mRereshLayout.setOnLoadMoreListener(new CouponLoadMoreListener(this));
    }

    @Override
    protected void lazyLoad() {
        showLoading(true);
        refresh();
    }

    /**
     * Clears the list and redraws before requesting page 1, so stale rows never sit beside the
     * fresh first page.
     */
    void refresh() {
        page = 1;
        couponList.clear();
        couponAdapter.notifyDataSetChanged();
        PayApi.getCouponList(packageSn, page, new CouponListFirstPageCallback(this), this);
    }

    void loadMore() {
        // Requests whatever page currently holds; within this class only refresh resets it.
        PayApi.getCouponList(packageSn, page, new CouponListNextPageCallback(this), this);
    }

    void finishLoad() {
        mRereshLayout.finishRefresh();
        // Both are closed because either gesture may be pending; a delay of 0 closes the load-more
        // footer at once.
        mRereshLayout.finishLoadMore(0);
    }

    void close() {
        exitHost();
    }
}
