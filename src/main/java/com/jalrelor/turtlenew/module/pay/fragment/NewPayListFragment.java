package com.jalrelor.turtlenew.module.pay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.navigation.Navigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Normal and VIP packages on two pages, with the chosen package's price and the pay button. No
 * screen of this version opens it.
 */
public class NewPayListFragment extends BaseFragment {
    ViewPager mViewPager;
    TextView mTvPayPrice;

    /**
     * Empty means normal. Only "vip_type" selects the VIP bean and the VIP coupon.
     */
    String payType = "";
    PayBean vipBean;
    PayBean normalBean;
    CouponBean vipCoupon;
    CouponBean normalCoupon;
    private NewPayListPageListener pageListener;

    public static NewPayListFragment newInstance() {
        return new NewPayListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is paired with unregistering in onDestroy. Pack and coupon events
        // arrive even while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_pay_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Page 0 holds the normal packages and page 1 the VIP ones. The price shown depends on the
        // current item.
        Fragment[] pages = {PayListFragment.newInstance("", null), VipPayListFragment.newInstance("", null)};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pageListener = new NewPayListPageListener(this);
        mViewPager.addOnPageChangeListener(pageListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackChosen(PayBean bean) {
        // Any type other than "vip_type", null included, is filed as a normal package.
        if ("vip_type".equals(bean.getType())) {
            vipBean = bean;
        } else {
            normalBean = bean;
        }
        // The current page is replayed through the page listener so the price display follows the
        // new choice.
        pageListener.onPageSelected(mViewPager.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChosen(CouponBean coupon) {
        // An empty sn means no coupon, and it clears the slot of the current payType. A real
        // coupon goes to the slot of its own type.
        boolean vip = ObjectUtils.isEmpty(coupon.getSn()) ? "vip_type".equals(payType) : "vip_type".equals(coupon.getType());
        CouponBean chosen = ObjectUtils.isEmpty(coupon.getSn()) ? null : coupon;
        if (vip) {
            vipCoupon = chosen;
        } else {
            normalCoupon = chosen;
        }
        pageListener.onPageSelected(mViewPager.getCurrentItem());
    }

    void onViewClicked() {
        // If no package has been chosen for the current type, the tap does nothing.
        PayBean bean = "vip_type".equals(payType) ? vipBean : normalBean;
        if (bean != null) {
            // This sets the coupon on the shared bean itself. It may be null, meaning no coupon.
            bean.setCouponBean("vip_type".equals(payType) ? vipCoupon : normalCoupon);
            Navigator.showPayDialog(getActivity(), bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
