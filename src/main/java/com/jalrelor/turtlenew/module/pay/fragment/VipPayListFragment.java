package com.jalrelor.turtlenew.module.pay.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.entity.CouponBean;

/**
 * The VIP packages of the two-tab package screen.
 */
public class VipPayListFragment extends PayListFragment {

    public static VipPayListFragment newInstance(String sn, CouponBean couponBean) {
        return withArguments(new VipPayListFragment(), sn, couponBean);
    }

    @Override
    protected void loadPacks() {
        // Apart from the list type "vip" and its own callback, loading is the same as in
        // PayListFragment.
        PayApi.getPakList("vip", new VipPayListDataCallback(this), this);
    }

    @Override
    protected OnItemClickListener itemClickListener() {
        // VIP taps go to their own listener class.
        return new VipPayListItemClickListener(this);
    }
}
