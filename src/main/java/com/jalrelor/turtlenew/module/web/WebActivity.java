package com.jalrelor.turtlenew.module.web;

import android.content.Context;
import android.content.Intent;

import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;

/**
 * Shows a web page, such as an agreement or customer service.
 */
public class WebActivity extends BaseCommonActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a context that is not an activity.
     */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected BaseFragment createFragment() {
        // Empty share texts, so this page gets no share button in the title bar.
        return WebNewShareFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), "", "");
    }
}
