package com.jalrelor.turtlenew.module.general.fragment;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;

/**
 * The app's name and version.
 */
public class AboutFragment extends BaseTitleFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The version line shows the installed package's version name, formatted into t_version.
        setTitle(R.string.title_about);
        ((TextView) view.findViewById(R.id.tv_version)).setText(getString(R.string.t_version, AppUtils.getAppVersionName()));
    }
}
