package com.jalrelor.turtlenew.module.pay.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.module.coupon.fragment.CouponListTitleFragment;
import com.jalrelor.turtlenew.module.main.adapter.BuyAdapter;

import java.util.List;

/**
 * The normal packages of the two-tab package screen: the chosen one, and its coupons. No screen
 * of this version opens it.
 */
public class PayListFragment extends BaseFragment {
    RecyclerView mListBuy;
    TextView mTvCouponNum;
    RelativeLayout mRlCoupon;
    ImageView mIvPayText;

    boolean isFirstLoad = true;
    BuyAdapter adapter = new BuyAdapter();
    /**
     * The grid's list is taken from the adapter when the fragment is constructed.
     */
    List<PayBean> payBeans = adapter.getData();
    String sn;
    PayBean selectedBean;
    CouponBean couponBean;
    /**
     * An empty string means no coupon is chosen. It is passed as is to the coupon list.
     */
    String couponSn = "";

    public static PayListFragment newInstance(String sn, CouponBean couponBean) {
        return withArguments(new PayListFragment(), sn, couponBean);
    }

    /**
     * This is generic so that VipPayListFragment's factory can reuse the same argument keys and
     * still get its own type.
     */
    static <T extends PayListFragment> T withArguments(T fragment, String sn, CouponBean couponBean) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        args.putSerializable("coupon_bean", couponBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The arguments are read in initView. They exist only when the fragment was made through
        // newInstance or withArguments.
        sn = getArguments().getString("sn");
        couponBean = (CouponBean) getArguments().getSerializable("coupon_bean");
        OnItemClickListener itemClickListener = itemClickListener();
        // This bridges the listener object to the adapter by a method reference to
        // onSimpleItemClick.
        adapter.setOnItemClickListener(itemClickListener::onSimpleItemClick);
        // The packages are laid out three per row.
        mListBuy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mListBuy.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // The loading view shown here is hidden by onFirstLoadFinished.
        showLoading(false);
        loadPacks();
    }

    /**
     * VipPayListFragment overrides this to load the "vip" list instead of "com".
     */
    protected void loadPacks() {
        PayApi.getPakList("com", new PayListDataCallback(this), this);
    }

    protected OnItemClickListener itemClickListener() {
        return new PayListItemClickListener(this);
    }

    void onFirstLoadFinished() {
        hideLoading();
    }

    void onViewClicked() {
        // Until a package is chosen, tapping the coupon row does nothing.
        if (selectedBean != null) {
            startFragment(CouponListTitleFragment.newInstance(selectedBean.getSn(), selectedBean.getType(), couponSn));
        }
    }
}
