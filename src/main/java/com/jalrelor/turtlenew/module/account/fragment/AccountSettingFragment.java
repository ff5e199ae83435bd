package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseTitleFragment;

/**
 * The account: who is signed in, and changing the password, binding a phone or logging out.
 */
public class AccountSettingFragment extends BaseTitleFragment {
    /**
     * Filled by AccountSettingFragment_ViewBinding; null before it runs and after unbind.
     */
    TextView mTvUsername;
    TextView mTvEmail;

    public static AccountSettingFragment newInstance() {
        return new AccountSettingFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_account_setting;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_account);
        // Read once here from UserSession.
        mTvUsername.setText(UserSession.getInstance().getUsername());
        mTvEmail.setText(UserSession.getInstance().getEmail());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Loading is shown before the logout request starts.
                showLoading(false);
                UserSession.getInstance().logout(new AccountSettingCallback(this));
                break;
            case R.id.rl_change_pwd:
                startFragment(PwdChangeFragment.newInstance());
                break;
            case R.id.rl_bind_phone:
                startFragment(BindPhoneFragment.newInstance());
                break;
            // Other ids are ignored.
            default:
                break;
        }
    }
}
