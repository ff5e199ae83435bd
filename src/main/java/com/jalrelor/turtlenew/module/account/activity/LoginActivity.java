/*
 * Hosts the login fragment and, at init, runs the session award check and the app-config
 * initialisation. It then relays each soft-keyboard height change as a KeyBoardChangeEvent on the
 * default EventBus. When only one back-stack entry remains, it intercepts the back key so the app
 * exits only on a second press within two seconds.
 */
package com.jalrelor.turtlenew.module.account.activity;

import android.view.KeyEvent;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.KeyBoardChangeEvent;
import com.jalrelor.turtlenew.module.account.fragment.LoginFragment;
import com.jalrelor.turtlenew.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseCommonActivity {

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always takes the hint branch.
     */
    private long lastBackPressTime = 0;

    @Override
    protected BaseFragment createFragment() {
        return LoginFragment.newInstance();
    }

    @Override
    protected void init() {
        super.init();
        LogUtils.e("登陆");
        UserSession.getInstance().checkAward(null);
        AppConfig.getInstance().init(null);

        KeyboardUtils.registerSoftInputChangedListener(this, height -> postKeyboardChange(height));
    }

    private static void postKeyboardChange(int height) {
        EventBus.getDefault().post(new KeyBoardChangeEvent(height));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // 点两次退出程序
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // For example, presses at 10000 ms and 11500 ms: the first stores 10000 and shows
                // the hint. The second is only 1500 ms later, so the activity finishes and the
                // process exits.
                ToastUtil.showMessage(getResources().getString(R.string.tips_exit_out));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
