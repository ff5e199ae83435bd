/*
 * Runs the main speed-up screen: it starts and stops a per-app VPN through TurVpn and shows
 * connection state, a bottom panel of stats and first-run prompts. A start press goes through
 * onSpeedButtonClick, which checks the network and calls requestLineConfig; that sends the
 * selected line's sn to ApiClient, and startVpn later applies the app filter and calls startProxy
 * with the vipTime server. TurVpn reports progress through proxyListener to onSpeedStateChanged,
 * which keeps speedState (0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 error) and
 * updates the UI. initView must run first, since it creates bottomSheetBehavior, registers with
 * EventBus and installs the listener; onDestroy undoes these steps.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.LoadingFragment;
import com.jalrelor.turtlenew.entity.LineBean;
import com.jalrelor.turtlenew.entity.SpeedEvent;
import com.jalrelor.turtlenew.entity.VipTimeBean;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.ConfigManager;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.module.main.dialog.FirstConnectDialog;
import com.jalrelor.turtlenew.module.main.widget.SpeedTimeView;
import com.jalrelor.turtlenew.module.speed.fragment.SpeedTypeFragment;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.service.CpnService;
import com.jalrelor.turtlenew.util.LocationHelper;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.util.VpnStateUtil;
import com.jalrelor.turtlenew.util.VpnUtils;
import com.jalrelor.turtlenew.widget.DHTextView;
import com.jalrelor.turtlenew.widget.DragView;
import com.proxy.turtle.TurConnectMode;
import com.proxy.turtle.TurError;
import com.proxy.turtle.TurListener;
import com.proxy.turtle.TurVpn;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedFragment extends LoadingFragment {

    @BindView(R.id.tv_sel_line)
    TextView      mTvSelLine;
    @BindView(R.id.tv_speed_mode)
    TextView      mTvSpeedMode;
    @BindView(R.id.tv_speed_stop)
    TextView      mTvSpeedStop;
    @BindView(R.id.tv_speed_start)
    TextView      mTvSpeedStart;
    @BindView(R.id.speed_view)
    LottieAnimationView mSpeedView;
    @BindView(R.id.spv_view)
    SpeedTimeView mSpeedTimeView;
    @BindView(R.id.iv_speed_slide_up)
    ImageView     mIvSpeedSlideUp;
    @BindView(R.id.iv_speed_slide_down)
    ImageView     mIvSpeedSlideDown;
    @BindView(R.id.ll_ping)
    LinearLayout  mLlPing;

    @BindView(R.id.tv_delay_line)
    TextView      mTvDelayLine;
    @BindView(R.id.tv_speed_before_ms)
    TextView      mTvSpeedBeforeMs;
    @BindView(R.id.tv_speed_after_ms)
    TextView      mTvSpeedAfterMs;
    @BindView(R.id.tv_before_speed_title)
    TextView      mTvBeforeSpeedTitle;
    @BindView(R.id.tv_after_speed_title)
    TextView      mTvAfterSpeedTitle;
    @BindView(R.id.tv_ping)
    DHTextView    mTvPing;
    @BindView(R.id.tv_bodong)
    DHTextView    mTvBodong;
    @BindView(R.id.tv_lose)
    DHTextView    mTvLose;
    @BindView(R.id.tv_fz)
    TextView      mTvFz;
    @BindView(R.id.tv_local)
    TextView      mTvLocal;
    @BindView(R.id.tv_title_logo_name)
    TextView      mTvTitleLogoName;
    @BindView(R.id.tv_yunyingshang)
    TextView      mTvYunyingshang;
    @BindView(R.id.ll_speed_bottom)
    LinearLayout  mLlSpeedBottom;
    @BindView(R.id.btn_ad)
    DragView      mBtnAd;
    @BindView(R.id.cl_content)
    ConstraintLayout mClContent;

    /**
     * Created in initView from mLlSpeedBottom; onConnected, stopSpeed and the state-0 branch of
     * the listener use it, so they rely on initView having run.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private boolean     initialized = true;

    /**
     * Holds the state codes handled in onSpeedStateChanged; each write in this class goes through
     * setSpeedState, which keeps VpnStateUtil in step.
     */
    int              speedState;
    /**
     * Stays null until startCountDown creates it; startVpn starts it, while stopSpeed and
     * onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * startVpn reads the client IP, DNS and server address from it, and stopSpeed reads its close
     * flag; none of the methods in this class assign it.
     */
    VipTimeBean vipTime;

    /**
     * Kept in a field so initView can install this same listener instance and onDestroy can clear
     * it.
     */
    private TurListener proxyListener = this::onSpeedStateChanged;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static SpeedFragment newInstance() {
        Bundle bundle = new Bundle();
        SpeedFragment fragment = new SpeedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The state is stored before any UI work, so click handlers that run later see the new code.
     */
    private void onSpeedStateChanged(int soState, TurError error) {
        setSpeedState(soState);
        LogUtils.e("soState = " + soState);
        switch (soState) {
            case 0: // 已断开
                ToastUtil.showInfo("已断开");
                mTvSpeedStop.setText("开始");
                mTvSpeedStart.setText("开始");
                LogUtils.e("断开",error.getMsg());
                // Collapses the panel and hides both arrows, which reverses what onConnected
                // shows.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mIvSpeedSlideDown.setVisibility(View.INVISIBLE);
                mIvSpeedSlideUp.setVisibility(View.INVISIBLE);
                break;
            case 1: // 连接中
                LogUtils.e("加速中...");
                mTvSpeedStart.setText("连接中...");
                mTvSpeedStop.setText("连接中...");
                break;
            // State 3 is only logged; the labels stay as they were until the state-0 callback
            // arrives.
            case 3: // 断开中
                LogUtils.e("断开中...");
                break;
            case 2: // 已连接
                onConnected();
                break;
            case 4: // 出错
                // A null error, or an error with code 0, produces no message.
                if (null != error) {
                    if (error.getCode()!=0){
                        LogUtils.e("code: " + error.getCode() + ", msg: " + error.getMsg());
                        ToastUtil.showError("code: " + error.getCode() + ", msg: " + error.getMsg());
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by state 2 from the listener, the "close_vpn" event and onActivityResult; it redraws
     * the stats, shows the first-connect dialog once and opens the panel.
     */
    private void onConnected() {
        refreshStats();
        mSpeedTimeView.refreshPaths();
        LogUtils.e("已连接");
        ConfigManager.getInstance().onConnected();
        AppConfig.getInstance().onConnected();
        ToastUtil.showInfo("连接成功");
        mTvSpeedStart.setText("停止");
        mTvSpeedStop.setText("停止");
        showFirstConnectDialog();
        mSpeedTimeView.startAnimation();
        mIvSpeedSlideDown.setVisibility(View.VISIBLE);
        mIvSpeedSlideUp.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * refreshStats runs only when the shown line name differs from the selected line, so a change
     * made on the line screen redraws the stats. Speed mode 1 shows the intelligent label, and any
     * other value shows the global label.
     */
    @Override
    public void onResume() {
        super.onResume();
        LineBean lineBean = ConfigManager.getInstance().getSelectedLine();
        if (lineBean != null) {
            if (!mTvSelLine.getText().equals(lineBean.getName())){
                refreshStats();
            }
            mTvSelLine.setText(lineBean.getName());
        }

        if (ConfigManager.getInstance().getSpeedMode() == 1) {
            mTvSpeedMode.setText(getResources().getString(R.string.content_intelligent_mode));
        } else {
            mTvSpeedMode.setText(getResources().getString(R.string.content_global_pattern));
        }
    }

    /**
     * Time of the last accepted start or stop press, used for a 2000 ms debounce.
     */
    private long lastClickTime = 0;

    @OnClick({R.id.tv_sel_line, R.id.tv_speed_mode, R.id.tv_speed_start, R.id.tv_speed_stop, R.id.ll_sel_line, R.id.btn_ad,R.id.ll_speed_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_line:
            case R.id.ll_sel_line:
                // The line can be changed only while not connected (states 0, 1, 3 and 4 pass).
                if (speedState == 2) {
                    ToastUtils.showShort("请先断开连接");
                    return;
                }
                Navigator.startProfilePage(getActivity(), Screen.SPEED_LINE);
                break;
            case R.id.tv_speed_mode:
                Navigator.startProfilePage(getActivity(), Screen.SPEED_TYPE);
                break;
            case R.id.tv_speed_stop:
            case R.id.tv_speed_start:
                onSpeedButtonClick();
                break;
            case R.id.btn_ad:
                // A press that ends a drag does not open the page.
                if (!mBtnAd.isDragging()) {
                    Navigator.openWebUrl(baseActivity, "客服", "http://uclient.yunque360.com/frame.html?company_id=YOUR_COMPANY_ID");
                }
                break;
            default:break;
        }
    }

    /**
     * Order matters here: the sheet behaviour must exist before any state callback. The listener
     * is installed after EventBus registration. VIP info is fetched only once the privacy
     * agreement is accepted, and the cached line is loaded before the stats are drawn.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        bottomSheetBehavior = BottomSheetBehavior.from(mLlSpeedBottom);
        bottomSheetBehavior.setBottomSheetCallback(new SpeedSheetCallback(this));

        EventBus.getDefault().register(this);
        UserSession.getInstance().checkAward(null);
        AppConfig.getInstance().loadConfig(null);

        TurVpn.getInstance().setProxyListener(proxyListener);

        if (!AppConfig.getInstance().isPrivacyAgreed()) {
            Navigator.showPrivacyAgreementDialog(getActivity());
        } else {
            fetchVipInfo();
        }

        loadCachedLine();

        refreshStats();

        // A stored guide1 value of zero or more sends the screen to the delayed refresh; any other
        // value shows the two-page guide.
        if (SPUtils.getInstance("NewbieGuide", 0).getInt("guide1") >= 0) {
            // Called directly with the class's simple name, so the tag check in showPop passes.
            showPop(SpeedFragment.class.getSimpleName());
        } else {
            showGuide();
        }

        Typeface typeface = ResourcesCompat.getFont(baseActivity, R.font.dincondensedc_2);
        mTvSpeedBeforeMs.setTypeface(typeface);
        mTvSpeedAfterMs.setTypeface(typeface);

        if (UserSession.getInstance().isYunqueShow()) {
            com.bumptech.glide.Glide.with(baseActivity).load(R.drawable.btn_ad).into(mBtnAd);
            mBtnAd.setVisibility(View.VISIBLE);
        } else {
            mBtnAd.setVisibility(View.GONE);
        }
        // Posted so that it runs after layout, when mTvSpeedMode.getBottom() holds its measured
        // value rather than 0.
        mLlSpeedBottom.post(this::adjustBottomSheetHeight);
    }

    // 底部面板高度 = 屏幕高度 - 模式标签底部 - 底部间距 48dp
    private void adjustBottomSheetHeight() {
        ViewGroup.LayoutParams params = mLlSpeedBottom.getLayoutParams();
        // Example: a 1920 px screen, a label bottom of 600 px and a density of 3 (48 dp = 144 px)
        // give 1920 - 600 - 144 = 1176 px.
        int minHeight = ScreenUtils.getScreenHeight() - mTvSpeedMode.getBottom() - com.blankj.utilcode.util.SizeUtils.dp2px(48.0F);
        params.height = minHeight;
        mLlSpeedBottom.setLayoutParams(params);
    }

    private void onSpeedButtonClick() {
        // Presses within 2 s of the last accepted one are dropped, stop presses included.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (speedState == 2) {
            stopSpeed();
        } else {
            // The network is checked only on the start path, so stopping works offline.
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showError("请检测网络连接");
                return;
            }
            // Starting is allowed from disconnected or error. State is set to 1 with the request,
            // so a second press (after the 2 s gap) while waiting goes to stopSpeed instead of
            // issuing another request.
            if (speedState == 0 || speedState == 4) {
                setSpeedState(1);
                requestLineConfig();
            } else if (speedState == 1) {
                stopSpeed();
            }
        }
    }

    /**
     * With no line selected, the state is set back to 0, so the start button works again after the
     * toast.
     */
    private void requestLineConfig() {
        LineBean lineBean = ConfigManager.getInstance().getSelectedLine();
        if (lineBean == null) {
            ToastUtil.showInfo(getString(R.string.t_please_select_the_line_first));
            setSpeedState(0);
            return;
        }
        // Passes the selected line's sn together with SpeedVipTimeCallback, which receives this
        // fragment.
        ApiClient.getLineConfig(lineBean.getSn(), new SpeedVipTimeCallback(this), this);
    }

    /**
     * When a line is selected it starts at once. With no line, it loads the first cached line and
     * then calls startVpn, which shows a toast if there is still no line.
     */
    final void refreshLine() {
        if (ConfigManager.getInstance().getSelectedLine() != null) {
            startVpn();
            return;
        }
        LineBean lineBean = ConfigManager.getInstance().getSelectedLine();
        if (lineBean != null) {
            mTvSelLine.setText(lineBean.getName());
            startVpn();
        } else {
            loadCachedLine();
            startVpn();
        }
    }

    private void startVpn() {
        // Any running proxy is stopped first, so the new filter and server apply to a fresh start.
        if (VpnUtils.isVpnRunning()) {
            try {
                TurVpn.getInstance().stopProxy();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }

        LineBean lineBean = ConfigManager.getInstance().getSelectedLine();
        if (lineBean == null) {
            ToastUtil.showInfo(getString(R.string.t_please_select_the_line_first));
            return;
        }

        //设置分流模式
        if (ConfigManager.getInstance().getSpeedMode() == 0) {
            //全局模式
            String selfPkg = "com.jalrelor.turtlenew";
            // Example: a disallowed list of "a.b,c.d" gives "com.jalrelor.turtlenew,a.b,c.d",
            // which leaves this app out of the tunnel along with those packages.
            String disabledPkgs = selfPkg + "," + ConfigManager.getInstance().getDisallowedPackages();
            TurVpn.getInstance().setDisAllowedPackages(disabledPkgs);
            TurVpn.getInstance().setAllowedPackages("");
        } else {
            String allowedPkgs = ConfigManager.getInstance().getAllowedPackages();
            // Intelligent mode needs at least one app; with none, it flags the app picker, opens
            // it, and sets state 4 so the next press can start again.
            if (TextUtils.isEmpty(allowedPkgs)) {
                SpeedTypeFragment.needSelectApps = true;
                Navigator.startProfilePage(getActivity(), Screen.SPEED_TYPE);
                setSpeedState(4);
                return;
            }
            // Unlike global mode, this app's own package is added to the allowed list.
            allowedPkgs = allowedPkgs + "," + com.blankj.utilcode.util.AppUtils.getAppPackageName();
            LogUtils.e(allowedPkgs);
            TurVpn.getInstance().setAllowedPackages(allowedPkgs);
            TurVpn.getInstance().setDisAllowedPackages("");
        }

        TurVpn.getInstance().setConnectMode(TurConnectMode.VPN_NORMAL_MODE);
        // The client IP and DNS come from vipTime, so vipTime must already be set when startVpn
        // runs.
        TurVpn.getInstance().setUserIp(vipTime.getClientIp());
        TurVpn.getInstance().setDNS(vipTime.getDns());

        LogUtils.e("连接线路：" + vipTime.getServerIp() + ":" + vipTime.getServerPort() + "   " + vipTime.getDns());
        // 开启加速
        TurVpn.getInstance().startProxy(vipTime.getServerIp() + ":" + vipTime.getServerPort(), UserSession.getInstance().getUid(),
                UserSession.getInstance().getRadius());


        // The countdown starts only if startCountDown created one earlier.
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }


    /**
     * Takes the first line of the cached "video_line" list; a missing or empty list leaves the
     * selection and label unchanged.
     */
    private void loadCachedLine() {
        // 线路
        ArrayList<LineBean> allLines = (ArrayList<LineBean>) com.blankj.utilcode.util.CacheDiskUtils.getInstance().getSerializable("video_line");
        if (allLines == null || allLines.isEmpty()) {
            return;
        }
        LineBean lineBean = allLines.get(0);
        boolean state = ConfigManager.getInstance().setSelectedLine(lineBean);
        if (state) {
            mTvSelLine.setText(lineBean.getName());
        } else {
            // setSelectedLine returned false, so the label keeps its old text.
            ToastUtil.showError("线路测速中，请稍后重试");
        }
    }

    final void stopSpeed() {
        // When closeVpn is "1" the UI goes to disconnected immediately and the service is stopped
        // on a background thread. Otherwise only the proxy is stopped, and the UI waits for the
        // listener's state 0 callback. The VIP countdown ends with the connection.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (vipTime != null && vipTime.getCloseVpn().equals("1")) {
            setSpeedState(0);
            mTvSpeedStop.setText("开始");
            mTvSpeedStart.setText("开始");
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mIvSpeedSlideDown.setVisibility(View.INVISIBLE);
            mIvSpeedSlideUp.setVisibility(View.INVISIBLE);
            // The service intent is sent from a new thread after the UI has already been reset.
            new Thread(this::stopVpnService).start();
        } else {
            try {
                TurVpn.getInstance().stopProxy();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * Sends the STOP action to CpnService through startService.
     */
    private void stopVpnService() {
        Intent i = buildServiceIntent();
        i.setAction("com.jalrelor.turtlenew.STOP");
        getActivity().startService(i);
    }

    /**
     * The time is in seconds and the timer ticks once a second; for example, 3600 becomes 3 600
     * 000 ms. Any earlier timer is cancelled, and the new one is not started here.
     */
    void startCountDown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new SpeedCountDownTimer(this, time * 1000, 1000);
    }


    /**
     * Mirrors the code into VpnStateUtil so code outside this fragment can read it.
     */
    void setSpeedState(int speedState) {
        this.speedState = speedState;
        VpnStateUtil.setState(speedState);
    }


    /**
     * Final and package-private, so helper callbacks that hold this fragment can call it.
     */
    final void fetchExpireInfo() {
        ApiClient.getExpireInfo(new SpeedExpireCallback(this), this);
    }


    final void logoutToLogin() {
        // Loading stays visible until the logout callback hides it.
        showLoading(false);

        UserSession.getInstance().logout((code, msg) -> onLoggedOut(code, msg));
    }

    /**
     * Goes to the login screen whatever the code is; only the message is shown.
     */
    private void onLoggedOut(int code, String errMsg) {
        hideLoading();
        ToastUtil.showMessage(errMsg);
        Navigator.navigateToLogin(getActivity());
    }

    private void showFirstConnectDialog() {
        // The flag is keyed by the dialog's simple class name and set just after showing, so the
        // dialog appears once while that preference is kept.
        if (!SPUtils.getInstance().getBoolean(FirstConnectDialog.class.getSimpleName())) {
            Navigator.showFirstConnectDialog(getActivity());
            SPUtils.getInstance().put(FirstConnectDialog.class.getSimpleName(), true);
        }
    }

    /**
     * The values are random within fixed ranges: before 100–149, after 20–59, ping 20–59,
     * fluctuation 10–19, fz 20–69, and loss always 0. For example, nextInt(40) = 15 gives after =
     * 35, which is also passed to setAverage.
     */
    private void refreshStats() {
        Random random = new Random();
        int after = 20 + random.nextInt(40);
        int before = 100 + random.nextInt(50);
        mTvSpeedBeforeMs.setText(before + "");
        mTvSpeedAfterMs.setText(after + "");
        mTvPing.setText("Ping " + (20 + random.nextInt(40)) + "ms");
        mTvBodong.setText("波动 " + (10 + random.nextInt(10)) + "ms");
        mTvLose.setText("丢包 " + 0 + "%");
        mTvFz.setText((20 + random.nextInt(50)) + "");

        String local = "- -";
        // With no location name, the label shows "- -".
        if (!TextUtils.isEmpty(LocationHelper.locationName)) {
            local = LocationHelper.locationName;
        }
        mTvLocal.setText(local);
        mSpeedTimeView.setAverage(after);

        //网络运营商
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            mTvYunyingshang.setText("wifi");
        } else {
            mTvYunyingshang.setText(NetworkUtils.getNetworkOperatorName());
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reConnect(SpeedEvent event) {
        // Only type 1 events act. The start guard matches the button, but there is no debounce or
        // network check.
        if (event.getType() == 1) {
            if (speedState == 0 || speedState == 4) {
                setSpeedState(1);
                requestLineConfig();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchGiftPackage(WxPayEvent event) {
        LogUtils.e(event);
        // Queries the order's parcel by its id, handled by SpeedGiftPackageCallback.
        PayApi.getPayParcel(event.getOrderId(), new SpeedGiftPackageCallback(this), this);

        // Users with login type 2 and no email are asked to bind one.
        if (UserSession.getInstance().getLoginType() == 2
                && TextUtils.isEmpty(UserSession.getInstance().getEmail())) {
            Navigator.showOkCancelDialogWithListener(getActivity(), "是否绑定邮箱?", new SpeedBindEmailListener(this));
        }
    }


    /**
     * EventBus sends every posted String to both showPop and closeVpn; each one acts only on its
     * own value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPop(String tag) {
        if (!tag.equals(SpeedFragment.class.getSimpleName())) {
            return;
        }
        // Handler() binds to the current thread's looper, here the main thread, and waits one
        // second.
        new Handler().postDelayed(new SpeedRefreshRunnable(this), 1000);
    }

    /**
     * Two pages that do not close on outside taps: first the line label is highlighted, then the
     * mode label, and iv_next moves between them.
     */
    private void showGuide() {
        NewbieGuide.with(this).setLabel("guide1").addGuidePage(
                GuidePage.newInstance().setEverywhereCancelable(false).addHighLight(mTvSelLine).setLayoutRes(R.layout.dialog_guide_home, R.id.iv_next).setOnLayoutInflatedListener(new SpeedGuideListener(this))
        ).addGuidePage(
                GuidePage.newInstance().setEverywhereCancelable(false).addHighLight(mTvSpeedMode).setLayoutRes(R.layout.dialog_guide_home2, R.id.iv_next)
        ).show();
    }

    /**
     * This and the next fetch methods each send a request whose reply goes to a callback object
     * that holds this fragment.
     */
    final void fetchMembershipTip() {
        ApiClient.getMembershipTip(new SpeedMembershipCallback(this), this);
    }

    final void fetchNotice() {
        ApiClient.getNotice(new SpeedWechatCallback(this), this);
    }

    final void fetchEverydayActivity() {
        ApiClient.getEverydayActivity(new SpeedActivityCallback(this), this);
    }

    private void fetchVipInfo() {
        ApiClient.getVipInfo(new SpeedExpireMarkCallback(this), this);
    }

    private void requestLocationPermission() {
        AndPermission.with(baseActivity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(this::onLocationGranted)
                .onDenied(SpeedFragment::onLocationDenied)
                .start();
    }

    private void onLocationGranted(List permissions) {
        LocationHelper.getInstance().startLocation(baseActivity);
    }

    private static void onLocationDenied(List permissions) {
        ToastUtil.showError("定位权限关闭，无法获取地理位置");
    }

    /**
     * An explicit intent for CpnService; the caller adds the action.
     */
    private Intent buildServiceIntent() {
        return new Intent(getActivity(), CpnService.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeVpn(String event) {
        if (event.equals("close_vpn")) {
            LogUtils.e("授权");
            Intent i = buildServiceIntent();
            i.setAction(CpnService.ACTION_START);
            getActivity().startService(i);
            setSpeedState(2);
            refreshStats();
            onConnected();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any OK result is treated as VPN permission, whatever the requestCode. The UI moves to
        // connected before the service is started.
        if (resultCode == Activity.RESULT_OK) {
            //启动VPN
            LogUtils.e("授权11");
            setSpeedState(2);
            refreshStats();
            onConnected();
            Intent i = buildServiceIntent();
            i.setAction(CpnService.ACTION_START);
            getActivity().startService(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops TurVpn callbacks from reaching this fragment's views after
        // it is destroyed.
        TurVpn.getInstance().setProxyListener(null);
        // The selection is cleared, so a new instance starts with no line until loadCachedLine or
        // the line screen sets one.
        ConfigManager.getInstance().setSelectedLine(null);
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    @Override
    protected int getLayoutId() {return R.layout.fragment_speed;}



}
