package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.LoadingFragment;
import com.jalrelor.turtlenew.entity.UserBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab: the user and the VIP end, and the way to each of the user's screens.
 */
public class MineFragment extends LoadingFragment {
    /**
     * Package-private so that MineFragment_ViewBinding can set these fields; they are null after
     * unbind.
     */
    TextView mTvUsername;
    TextView mTvVipTime;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // It is registered here and unregistered in onDestroyView, so showUser runs only while the
        // views exist. EventBus throws if the fragment is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // showUser ignores its argument and reads UserSession, so passing null just refreshes the
        // lines each time the tab returns.
        showUser(null);
    }

    /**
     * Fills the user's lines again whenever the user info arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUser(UserBean bean) {
        mTvUsername.setText(UserSession.getInstance().getUsername());
        long vipTime = UserSession.getInstance().getVipExpireTime();
        // The expiry is in seconds and TimeUtils takes milliseconds. For example, 1600000000
        // becomes 1600000000000; the multiplication is done on a long, so it does not overflow.
        mTvVipTime.setText(UserSession.getInstance().isVip()
                ? getString(R.string.t_vip_until, TimeUtils.millis2String(vipTime * 1000))
                : getString(R.string.t_not_vip));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account:
                Navigator.startProfilePage(getActivity(), Screen.ACCOUNT_INFO);
                break;
            case R.id.rl_buy_record:
                Navigator.startProfilePage(getActivity(), Screen.BUY_RECORD);
                break;
            case R.id.rl_use_record:
                Navigator.startProfilePage(getActivity(), Screen.USE_RECORD);
                break;
            case R.id.rl_coupon:
                Navigator.startProfilePage(getActivity(), Screen.COUPON);
                break;
            case R.id.rl_news:
                Navigator.startProfilePage(getActivity(), Screen.NEWS);
                break;
            case R.id.rl_invite:
                Navigator.startProfilePage(getActivity(), Screen.INVITATION_CODE);
                break;
            case R.id.rl_permission:
                Navigator.startProfilePage(getActivity(), Screen.PERMISSION);
                break;
            case R.id.rl_about:
                Navigator.startProfilePage(getActivity(), Screen.ABOUT);
                break;
            case R.id.rl_scan:
                // Scan asks for permissions instead of opening a profile page.
                Navigator.requestPermissions(getActivity());
                break;
            case R.id.tv_renew:
                Navigator.startProfilePage(getActivity(), Screen.PAY_PACKAGE);
                break;
            default:
                break;
        }
    }
}
