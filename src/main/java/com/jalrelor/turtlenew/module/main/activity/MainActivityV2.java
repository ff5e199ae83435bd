package com.jalrelor.turtlenew.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.module.main.fragment.RootFragment;
import com.jalrelor.turtlenew.navigation.Navigator;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the speed, buy and mine tabs. The home data it is started with is kept where
 * the tabs read it.
 */
public class MainActivityV2 extends BaseCommonActivity {

    /**
     * The VPN permission request of the speed tab's CpnService path.
     */
    public static final int REQUEST_VPN_PERMISSION = 1111;

    @Override
    protected boolean parseIntentData(Bundle savedInstanceState) {
        HomeInitBean homeData = (HomeInitBean) getIntent().getSerializableExtra(Navigator.HOME_DATA_KEY);
        if (homeData != null) {
            // Cached on disk under "homeInitBean", where the tabs read it instead of from the
            // intent.
            CacheDiskUtils.getInstance().put("homeInitBean", homeData);
        }
        // Always true, so a missing extra still opens the screen and keeps any earlier cached home
        // data.
        return true;
    }

    @Override
    protected BaseFragment createFragment() {
        return RootFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted VPN request posts "close_vpn"; a refused or different request posts
        // nothing.
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post("close_vpn");
        }
    }
}
