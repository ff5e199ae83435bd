package com.jalrelor.turtlenew.module.update;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseAppActivity;
import com.jalrelor.turtlenew.entity.VersionBean;

/**
 * Offers a newer version: what it brings, and its download page.
 */
public class UpdateActivity extends BaseAppActivity {
    private VersionBean version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void init() {
        super.init();
        // The intent must carry a VersionBean under "extra_version", because the views below read
        // it at once.
        version = (VersionBean) getIntent().getSerializableExtra("extra_version");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.title_update, version.getVersionName()));
        ((TextView) findViewById(R.id.tv_content)).setText(version.getContent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Either button finishes this screen, which lets the launcher go on with its start when it
        // comes back to the front.
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
            finish();
        });
        findViewById(R.id.tv_later).setOnClickListener(v -> finish());
    }
}
