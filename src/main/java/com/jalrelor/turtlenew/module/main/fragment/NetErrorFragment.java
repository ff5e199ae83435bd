package com.jalrelor.turtlenew.module.main.fragment;

import android.content.Intent;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.module.start.LauncherActivity;

/**
 * Shown when the start could not reach the server. Retrying runs the start again; once the server
 * has answered, the app starts over from the launcher.
 */
public class NetErrorFragment extends BaseFragment {

    public static NetErrorFragment newInstance() {
        return new NetErrorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_net_error;
    }

    void onViewClicked() {
        showLoading(false);
        LauncherActivity.runStart(new NetErrorCallback(this));
    }

    void retry() {
        // This hides the loading shown in onViewClicked.
        hideLoading();
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        // Finishing after starting the launcher removes this screen, so back does not return to
        // the error page.
        getActivity().finish();
    }
}
