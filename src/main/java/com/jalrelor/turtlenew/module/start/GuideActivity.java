package com.jalrelor.turtlenew.module.start;

import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseAppActivity;
import com.jalrelor.turtlenew.navigation.Navigator;

/**
 * Shown on the first run: what the app does. Its button goes on to the main or the login screen.
 */
public class GuideActivity extends BaseAppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_start).setOnClickListener(v -> {
            // Stored before leaving, so the launcher skips the guide from the next start on,
            // whichever screen follows.
            SPUtils.getInstance().put(LauncherActivity.GUIDE_SHOWN_KEY, true);
            if (UserSession.getInstance().isLoggedIn()) {
                // Unlike the launcher, this passes no start data to the main screen.
                Navigator.navigateToMain(this);
            } else {
                Navigator.navigateToLogin(this);
            }
        });
    }
}
