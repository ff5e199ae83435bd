package com.jalrelor.turtlenew.module.web;

import android.app.Activity;
import android.content.Intent;

import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.WebEntity;

/**
 * Hosts WeChat's H5 payment page.
 */
public class WxWebViewActivity extends BaseCommonActivity {

    /**
     * The WebEntity travels as a Serializable extra under pay_info, the key the activity reads
     * back.
     */
    public static Intent createIntent(Activity activity, WebEntity webEntity) {
        return new Intent(activity, WxWebViewActivity.class).putExtra("pay_info", webEntity);
    }

    @Override
    protected BaseFragment createFragment() {
        return WxWebFragment.newInstance((WebEntity) getIntent().getSerializableExtra("pay_info"));
    }
}
