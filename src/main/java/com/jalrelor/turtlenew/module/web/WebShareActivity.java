package com.jalrelor.turtlenew.module.web;

import android.content.Context;
import android.content.Intent;

import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;

/**
 * Shows a web page that can be shared.
 */
public class WebShareActivity extends BaseCommonActivity {

    /**
     * A page without share texts, so it shows no share button.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, "", "", "");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets any context start it.
     */
    public static void start(Context context, String title, String url, String shareTitle, String shareDesc, String shareImgUrl) {
        Intent intent = new Intent(context, WebShareActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("share_title", shareTitle)
                .putExtra("share_desc", shareDesc)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment() {
        // A missing extra comes back null. A null share_desc hides the share button just as an
        // empty one does.
        Intent intent = getIntent();
        return WebNewShareFragment.newInstance(intent.getStringExtra("title"), intent.getStringExtra("url"),
                intent.getStringExtra("share_title"), intent.getStringExtra("share_desc"));
    }
}
