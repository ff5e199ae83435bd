/*
 * Registration screen: it enables the register button only while the account is filled in and the
 * password has 6 to 20 characters, and it registers through UserSession once the agreement box is
 * checked. RegisterCallback then logs in, and RegisterLoginCallback opens the main screen.
 * Keyboard events arrive over EventBus from initView until onDestroy and lift the title and top
 * area while the keyboard would cover them. The login link, the register button and the two
 * agreement texts all go through one onViewClicked switch.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.LoadingFragment;
import com.jalrelor.turtlenew.entity.KeyBoardChangeEvent;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.animation.AnimationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterFragment extends LoadingFragment {

    /**
     * These fields are filled by RegisterFragment_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_to_login)
    TextView mTvToLogin;
    @BindView(R.id.iv_register)
    ImageView mIvRegister;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_register_title)
    TextView mTvRegisterTitle;
    @BindView(R.id.cb_login_xieyi)
    CheckBox mCbLoginXieyi;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pairs with the unregister in onDestroy, because EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().register(this);
        // Starts disabled because both fields are empty until text is typed.
        mIvRegister.setEnabled(false);
    }

    /**
     * A height of 0 means the keyboard closed, so the layout is restored. A positive height that
     * leaves the top area uncovered changes nothing. Example: height 800, ScreenUtils.getScreenHeight() 1920 and mLlTop
     * bottom 1300 give distance 180, so the title rises 90 and the top area slides 210.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardChange(KeyBoardChangeEvent event) {
        // how far the keyboard reaches above the bottom of the top area
        int distance = event.getHeight() - (ScreenUtils.getScreenHeight() - mLlTop.getBottom());
        if (distance > 0 && event.getHeight() > 0) {
            AnimationHelper.zoomAndLift(mTvRegisterTitle, 1, -distance * 0.5f);
            // The extra 30 moves the top area further than the computed overlap.
            AnimationHelper.slideUp(mLlTop, distance + 30);
        } else if (event.getHeight() == 0) {
            AnimationHelper.slideDown(mLlTop);
            AnimationHelper.zoomAndSettle(mTvRegisterTitle, 1);
        }
    }

    @OnTextChanged({R.id.et_pwd, R.id.et_account})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd = InputUtils.getText(mEtPwd);
        // Called by both field watchers. Example: account "a" with password "12345" (length 5)
        // stays disabled, "123456" enables the button, and a 21-character password disables it
        // again.
        if (InputUtils.isEmpty(mEtAccount) || InputUtils.isEmpty(mEtPwd) || pwd.length() < 6 || pwd.length() > 20) {
            mIvRegister.setEnabled(false);
        } else {
            mIvRegister.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_to_login, R.id.iv_register, R.id.tv_agreement, R.id.tv_ys_agreement})
    public void onViewClicked(View view) {
        // Each click listener passes its own view, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_to_login:
                // Going to login only closes this screen's host.
                exitHost();
                break;
            case R.id.iv_register:
                submitRegister();
                break;
            case R.id.tv_agreement:
                //用户协议
                Navigator.openWebUrl(mActivity, getResources().getString(R.string.content_user_service_protocol), "turle_official_website_two".equals("turle_oppo") ? "https://legal.example/agreement/user.html" :
                        "https://legal-mirror.example/agreement/user.html");
                break;
            case R.id.tv_ys_agreement:
                //隐私政策
                Navigator.openWebUrl(mActivity, getResources().getString(R.string.content_user_protocol), "turle_official_website_two".equals("turle_oppo") ? "https://legal.example/agreement/privacy.html" :
                        "https://legal-mirror.example/agreement/privacy.html");
                break;
        }
    }

    /**
     * Blocks registration with a short toast until the agreement checkbox is ticked. The account
     * and password checks from onTextChanged are not repeated here; they act only by disabling the
     * button.
     */
    private void submitRegister() {
        if (!mCbLoginXieyi.isChecked()) {
            ToastUtils.showShort("注册前请先确认并同意隐私协议条款");
            return;
        }
        // Loading shown here is hidden by RegisterCallback on failure or by RegisterLoginCallback
        // after the login.
        showLoading(false);
        UserSession.getInstance().register(InputUtils.getText(mEtAccount), InputUtils.getText(mEtAccount), InputUtils.getText(mEtPwd), "", new RegisterCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
