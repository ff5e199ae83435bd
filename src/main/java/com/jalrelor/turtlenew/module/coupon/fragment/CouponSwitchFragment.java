package com.jalrelor.turtlenew.module.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's coupons and gift packs, one tab each, and the redeem button. A redeemed code
 * refreshes the coupons.
 */
public class CouponSwitchFragment extends BaseTitleFragment {
    private CouponListTitleFragment couponFragment;
    private ParcelListFragment parcelFragment;

    public static CouponSwitchFragment newInstance() {
        return new CouponSwitchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so redeem events still arrive
        // while the coupon tab is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_coupon_switch;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_coupon);
        couponFragment = CouponListTitleFragment.newInstance("", "", "");
        parcelFragment = ParcelListFragment.newInstance();
        // Both tabs are added once and then toggled with show and hide, so each keeps its list and
        // page state across switches.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_tab_content, couponFragment)
                .add(R.id.fl_tab_content, parcelFragment)
                .hide(parcelFragment)
                .commit();
        view.findViewById(R.id.tv_coupon_tab).setOnClickListener(v -> showTab(true));
        view.findViewById(R.id.tv_parcel_tab).setOnClickListener(v -> showTab(false));
        view.findViewById(R.id.tv_add_coupon).setOnClickListener(new CouponSwitchClickListener(this));
    }

    private void showTab(boolean coupons) {
        getChildFragmentManager().beginTransaction()
                .show(coupons ? couponFragment : parcelFragment)
                .hide(coupons ? parcelFragment : couponFragment)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponRedeemed(String event) {
        // The event is a plain String, so only this exact text triggers a refresh; other String
        // posts on the bus are ignored.
        if ("REFRESH_COUPONSWITCHFRAGMENT".equals(event)) {
            couponFragment.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
