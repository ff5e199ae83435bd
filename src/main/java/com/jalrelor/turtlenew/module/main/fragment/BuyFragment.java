/*
 * Runs the purchase flow for a chosen package and pay method. loadPayConfig asks PayApi for the
 * package list. A tap on the three-column grid passes the item to updatePayPrice, which shows its
 * price and makes it mPayBean. A coupon picked on CouponListTitleFragment comes back as an
 * EventBus CouponBean into selectPayBean. tvToPayClick then pays: "wechat_app" creates an order
 * through PayApi with BuyProductObserver, and every other pay way goes to PayManager with a
 * BuyPayCallback. mPayBean, payWay and packageSn are the state these steps share, and the EventBus
 * registration made in onCreate is dropped in onDestroy.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.AdChildBean;
import com.jalrelor.turtlenew.entity.AdNewsBean;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.module.coupon.fragment.CouponListTitleFragment;
import com.jalrelor.turtlenew.module.main.adapter.BuyAdapter;
import com.jalrelor.turtlenew.module.main.widget.Ad2View;
import com.jalrelor.turtlenew.module.pay.payment.PayManager;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Purchase screen: shows the package grid, the pay-method selector and ads, and receives payment
 * results from the com.chinaums.pppay callback through onResult(String, String).
 */
public class BuyFragment extends BaseTitleFragment implements com.chinaums.pppay.unify.UnifyPayListener {


    @BindView(R.id.list_buy)
    RecyclerView mListBuy;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.iv_ad1)
    ImageView mIvAd1;
    @BindView(R.id.iv_ad1_visibility)
    ImageView mIvAd1Visibility;
    @BindView(R.id.rl_ad1_bg)
    RCRelativeLayout mRlAd1Bg;
    @BindView(R.id.rl_alipay)
    RelativeLayout mRlAlipay;
    @BindView(R.id.rl_weichat)
    RelativeLayout mRlWeichat;
    @BindView(R.id.rl_google_pay)
    RelativeLayout mRlGooglePay;
    @BindView(R.id.scroll_layout)
    ScrollView mSrollLayout;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.ll_ad_bottom1)
    LinearLayout mLlAdBottom1;
    @BindView(R.id.ll_ad_bottom2)
    LinearLayout mLlAdBottom2;
    @BindViews({R.id.iv_alipay_click, R.id.iv_wechat_click, R.id.iv_google_pay_click})
    List<View> mPayWayList;
    @BindViews({R.id.ad_foot_1, R.id.ad_foot_2, R.id.ad_foot_3, R.id.ad_foot_4})
    List<Ad2View> mFootAdViews;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    @BindView(R.id.iv_pay_text)
    ImageView mIvPayText;

    BuyAdapter buyAdapter;

    /**
     * Holds the selected package together with any coupon attached to it. Only updatePayPrice
     * assigns it, so the price text and this field change together.
     */
    PayBean mPayBean;

    private boolean showBack;

    private HomeInitBean homeInitBean;

    /**
     * Created in initPayWays and released in onDestroy; tvToPayClick uses it for every pay way
     * except "wechat_app".
     */
    PayManager mPayHelper;
    CouponBean couponBean;
    private LoadingDialog mLoadingDialog;
    /**
     * This value is overwritten during initView: initPayWays always selects the Alipay or WeChat
     * row through payWayClick, which sets "alipay_jump" or "wechat_app".
     */
    private String payWay = "wechat_h5";


    /**
     * Holds the "package_sn" argument, then the sn of the coupon applied in selectPayBean. It is
     * reset to "" when another grid item is picked or the coupon is removed, and it is passed on
     * to CouponListTitleFragment.
     */
    String packageSn = "";

    /**
     * Shows the back button, and through initView it preloads packageSn and couponBean from these
     * arguments.
     */
    public static BuyFragment newInstance(String packageSn, CouponBean couponBean) {
        Bundle args = new Bundle();
        args.putString("package_sn", packageSn);
        args.putSerializable("coupon_bean", couponBean);
        args.putBoolean("showback", true);
        BuyFragment fragment = new BuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets neither "package_sn" nor "coupon_bean", so packageSn stays "" and couponBean stays
     * null.
     */
    public static BuyFragment newInstanceWithBack(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showback", showBack);
        BuyFragment fragment = new BuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BuyFragment newDefaultInstance() {
        return newInstanceWithBack(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what lets selectPayBean receive CouponBean events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        setTitleTextAccent("套餐购买");

        // A missing "showback" reads as false, so the back button is hidden and the package and
        // coupon arguments are not read.
        if (!getArguments().getBoolean("showback")) {
            hideLeftButton();
        } else {
            showLoading(false);
            packageSn = getArguments().getString("package_sn", "");
            couponBean = (CouponBean) getArguments().getSerializable("coupon_bean");
        }
        // Registers this fragment as the receiver for the pay SDK's result callback
        // onResult(String, String).
        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(getActivity()).setListener(this);
        // Must run before any pay tap, since it creates mPayHelper and sets payWay.
        initPayWays();
        initBuyList();
        // The package list arrives later through BuyPayListObserver. Until then mPayBean is null,
        // and tapping the coupon row or pay does nothing.
        loadPayConfig();
        initFootAds();
        initAd1();
    }

    private void initAd1() {
        // The home data comes from the disk cache. With nothing cached, the first ad stays as the
        // layout defines it and homeInitBean stays null.
        homeInitBean = (HomeInitBean) com.blankj.utilcode.util.CacheDiskUtils.getInstance().getSerializable("homeInitBean");
        if (homeInitBean == null) {
            return;
        }
        if (homeInitBean.getHomeAd1() != null) {
            Glide.with(getActivity()).load(homeInitBean.getHomeAd1().getImgUrl()).into(mIvAd1);
            // When getIsClose is true the whole rounded ad container is hidden, though the image
            // is loaded either way.
            if (homeInitBean.getHomeAd1().getIsClose()) {
                mRlAd1Bg.setVisibility(View.GONE);
            } else {
                mRlAd1Bg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initFootAds() {
        // Foot ads come from a different cache entry than the first ad.
        AdNewsBean adNewsBean = (AdNewsBean) com.blankj.utilcode.util.CacheDiskUtils.getInstance().getSerializable("homeInitBean_new");
        if (adNewsBean == null) {
            LogUtils.e("adNewsBean null");
            return;
        }
        if (adNewsBean.getFoot() != null) {
            // Only the exact string "false" shows the block; null or any other value hides both
            // rows and the title.
            if ("false".equals(adNewsBean.getFoot().getIsClose())) {
                mLlAdBottom1.setVisibility(View.VISIBLE);
                mLlAdBottom2.setVisibility(View.VISIBLE);
                mTvAdTitle.setVisibility(View.VISIBLE);
            } else {
                mLlAdBottom1.setVisibility(View.GONE);
                mLlAdBottom2.setVisibility(View.GONE);
                mTvAdTitle.setVisibility(View.GONE);
            }
            // The title and the ad data are set even when the block is hidden.
            mTvAdTitle.setText(adNewsBean.getFoot().getTitle());
            // Entry i of the foot list goes to mFootAdViews.get(i), together with the foot code.
            for (int i = 0; i < adNewsBean.getFoot().getList().size(); i++) {
                mFootAdViews.get(i).setAdData((AdChildBean) adNewsBean.getFoot().getList().get(i), adNewsBean.getFoot().getCode());
            }
        }
    }

    private void initPayWays() {
        LogUtils.e("支付显示类型：" + AppConfig.getInstance().getConfig().getAppAayType());
        // Pay type 1 shows only Alipay and 2 shows only WeChat. Any other value shows both, with
        // Alipay preselected. The Google Pay row is left as the layout sets it.
        if (AppConfig.getInstance().getConfig().getAppAayType() == 1) {
            mRlAlipay.setVisibility(View.VISIBLE);
            mRlWeichat.setVisibility(View.GONE);
            payWayClick(mRlAlipay);
        } else if (AppConfig.getInstance().getConfig().getAppAayType() == 2) {
            mRlAlipay.setVisibility(View.GONE);
            mRlWeichat.setVisibility(View.VISIBLE);
            payWayClick(mRlWeichat);
        } else {
            mRlAlipay.setVisibility(View.VISIBLE);
            mRlWeichat.setVisibility(View.VISIBLE);
            payWayClick(mRlAlipay);
        }
        // The helper reports its results to a BuyPayCallback bound to this fragment.
        mPayHelper = new PayManager(getActivity(), new BuyPayCallback(this));
    }


    private void initBuyList() {
        buyAdapter = new BuyAdapter();
        // The grid sits inside mSrollLayout, so scrolling is left to the outer ScrollView.
        mListBuy.setNestedScrollingEnabled(false);
        mListBuy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mListBuy.setAdapter(buyAdapter);
        buyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the coupon from the previously selected package, because a coupon belongs
                // to one package.
                if (mPayBean != null) {
                    mPayBean.setCouponBean(null);
                }
                buyAdapter.setSelectedPosition(position);
                // updatePayPrice also makes the tapped item mPayBean, so the next lines read the
                // new package's coupon count. For example, "3" shows "3张可用" and marks the row
                // selected, while "0" shows "暂无可用".
                updatePayPrice((PayBean) adapter.getItem(position));
                mTvCouponNum.setText((mPayBean.getCouponNum().equals("0")) ? "暂无可用" : mPayBean.getCouponNum() + "张可用");
                mTvCouponNum.setSelected(!mPayBean.getCouponNum().equals("0"));
                // The previous coupon no longer applies to the newly chosen package.
                packageSn = "";
            }
        });
    }

    @OnClick(R.id.tv_to_pay)
    public void tvToPayClick(View view) {
        // With no network, no order is started and no dialog is shown.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showError("网络异常，请检测网络连接");
            return;
        }
        // The H5 WeChat flow gets no loading dialog, nor does a tap with no package selected.
        if (!payWay.equals("wechat_h5") && mPayBean != null) {
            showLoadingDialog();
        }
        if (mPayBean != null) {
            if (payWay.equals("wechat_app")) {
                payByWechatApp();
            } else {
                // A fresh callback is set before each start so that the results come back to this
                // fragment.
                mPayHelper.setListener(new BuyPayCallback(this));
                mPayHelper.startPay(mPayBean, payWay);
            }
        }
    }


    /**
     * Sends the username, the package sn, the pay way and the coupon sn; the result goes to
     * BuyProductObserver.
     */
    private void payByWechatApp() {
        // The coupon sn is sent as "" when ObjectUtils.isEmpty reports no coupon attached.
        PayApi.createAppPayOrder(UserSession.getInstance().getUsername(), mPayBean.getSn(), "wechat_app", ObjectUtils.isEmpty(mPayBean.getCouponBean()) ? "" : mPayBean.getCouponBean().getSn(), new BuyProductObserver(this), this);
    }

    void payByUnionPay(String voucher) {
        LogUtils.e("全民付：" + voucher);
        com.chinaums.pppay.unify.UnifyPayRequest request = new com.chinaums.pppay.unify.UnifyPayRequest();
        // Builds the request for the pay SDK. The channel is fixed to "01" and the pay data
        // carries the server voucher.
        request.payChannel = "01";
        request.payData = voucher;
        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(request);
    }

    @OnClick(R.id.tv_to_bottom)
    public void toBottomView() {
        mSrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @OnClick(R.id.rl_coupon)
    public void onCouponClicked() {
        // Without a selected package there is no package sn or type to open the coupon list for.
        if (mPayBean == null) {
            return;
        }
        startFragment(CouponListTitleFragment.newInstance(mPayBean.getSn(), mPayBean.getType(), packageSn));
    }

    @OnClick({R.id.rl_alipay, R.id.rl_weichat, R.id.rl_google_pay})
    public void payWayClick(View view) {
        // Clears all three check marks first, so only the tapped way ends up selected.
        for (View view1 : mPayWayList) {
            view1.setSelected(false);
        }
        // For example, a tap on rl_weichat sets payWay to "wechat_app" and checks mPayWayList
        // index 1.
        switch (view.getId()) {
            case R.id.rl_alipay:
                payWay = "alipay_jump";
                mPayWayList.get(0).setSelected(true);
                break;
            case R.id.rl_google_pay:
                payWay = "google_pay";
                mPayWayList.get(2).setSelected(true);
                break;
            case R.id.rl_weichat:
                payWay = "wechat_app";
                mPayWayList.get(1).setSelected(true);
                break;
        }
    }

    private void loadPayConfig() {
        PayApi.getPakList("com", new BuyPayListObserver(this), this);
    }


    /**
     * Delivered on the main thread because it changes text views. It reads mPayBean, which
     * onCouponClicked only lets through once a package is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPayBean(CouponBean couponBean) {
        // The coupon applies only if it belongs to the current package. A coupon whose sn ObjectUtils.isEmpty
        // treats as empty removes the current coupon instead.
        if (mPayBean.getSn().equals(couponBean.getPackSn())) {
            mPayBean.setCouponBean(couponBean);
            packageSn = couponBean.getSn();
            updatePayPrice(mPayBean);
            // With a coupon applied, the row shows its discount, such as "-¥10", instead of the
            // count.
            mTvCouponNum.setText("-¥" + couponBean.getMoney());
        } else if (ObjectUtils.isEmpty(couponBean.getSn())) {
            mPayBean.setCouponBean(null);
            // Restores the available-count text that the discount had replaced.
            updateCouponNum(mPayBean);
            packageSn = "";
            updatePayPrice(mPayBean);
        } else {
            // A coupon for another package with a non-empty sn is only logged.
            LogUtils.e("222");
        }
    }

    /**
     * Shows the payable amount and makes payBean the current selection.
     */
    void updatePayPrice(PayBean payBean) {
        // Amounts are parsed as whole numbers with Long.parseLong, which throws
        // NumberFormatException for text such as "9.9" or "".
        long payPrice = Long.parseLong(payBean.getPayPrice());
        if (payBean.getCouponBean() != null) {
            // With activity coupon "1" the coupon is taken off the list price, otherwise off the
            // pay price. For price 100, pay price 80 and coupon 10, that gives 90 versus 70.
            if ("1".equals(payBean.getActivityCoupon())) {
                payPrice = Long.parseLong(payBean.getPrice()) - Long.parseLong(payBean.getCouponBean().getMoney());
            } else {
                payPrice -= Long.parseLong(payBean.getCouponBean().getMoney());
            }
        }
        mTvMoney.setText(payPrice + "");
        // Assigned after the price text, so a new item passed in becomes the selection.
        mPayBean = payBean;
    }

    void updateCouponNum(PayBean payBean) {
        if ("0".equals(payBean.getCouponNum()))
            mTvCouponNum.setText("暂无可用");
        else
            mTvCouponNum.setText(payBean.getCouponNum() + "张可用");
        // The selected state marks the row when at least one coupon is available.
        mTvCouponNum.setSelected(!"0".equals(payBean.getCouponNum()));
    }


    private void showLoadingDialog() {
        // Built once and reused on later taps; because it is cancelable, the user can dismiss it.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.builder().setMessage("").setCancelable(true).create(true);
        }
        mLoadingDialog.show();
    }

    final void dismissLoading() {
        // Does nothing when no pay tap has built the dialog yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mPayHelper is null when initView never ran, and then release is skipped.
        if (mPayHelper != null) {
            mPayHelper.release();
        }
    }


    @OnClick({R.id.iv_ad1, R.id.iv_ad1_visibility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad1:
                // homeInitBean is loaded in initAd1, and the link opens only when the cached data
                // has a first ad.
                if (ObjectUtils.isNotEmpty(homeInitBean.getHomeAd1())) {
                    Navigator.openAdLink(getActivity(), homeInitBean.getHomeAd1().getIsActive(), homeInitBean.getHomeAd1().getJumpTitle(), homeInitBean.getHomeAd1().getJumpUrl(), homeInitBean.getHomeAd1().getAdType());
                }
                break;
            case R.id.iv_ad1_visibility:
                // Only hides the container for this view. initAd1 applies the cached close flag
                // again the next time the view is built.
                mRlAd1Bg.setVisibility(View.GONE);
                break;
        }
    }

    // 0000 表示支付成功
    @Override
    public void onResult(String resultCode, String resultData) {
        // The dialog is closed first, whatever the outcome.
        dismissLoading();
        if (resultCode.equals("0000")) {
            ToastUtil.showSuccess("支付成功");
        } else {
            // For any other code, the message shown is the "resultMsg" field read from the JSON in
            // resultData.
            ToastUtil.showError(com.blankj.utilcode.util.JsonUtils.getString(resultData, "resultMsg"));
        }
    }
}
