package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;
import android.widget.EditText;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.libracore.lib.widget.TimerButton;

/**
 * Binds a phone number to the account, with a code sent to it by SMS.
 */
public class BindPhoneFragment extends BaseTitleFragment {
    EditText mEtPhone;
    EditText mEtVerifyCode;
    TimerButton mTimerButton;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_bind_phone);
    }

    /**
     * An empty phone gets a warning and no request. The countdown starts only on success, so a
     * failed send can be retried at once.
     */
    void onTbCodeClicked() {
        if (InputUtils.isEmpty(mEtPhone)) {
            ToastUtil.showWarning(getString(R.string.hint_phone));
            return;
        }
        ApiClient.sendPhoneCode(InputUtils.getText(mEtPhone), new BaseResultCallback<ApiResponse<Void>>() {
            @Override
            public void onData(ApiResponse<Void> response) {
                mTimerButton.start();
            }
        }, this);
    }

    void onSbConfirmClicked() {
        // Either field empty shows the code hint, even when only the phone is missing.
        if (InputUtils.isEmpty(mEtPhone) || InputUtils.isEmpty(mEtVerifyCode)) {
            ToastUtil.showWarning(getString(R.string.hint_code));
            return;
        }
        ApiClient.bindPhone(InputUtils.getText(mEtPhone), InputUtils.getText(mEtVerifyCode), new BaseResultCallback<ApiResponse<Void>>() {
            @Override
            public void onData(ApiResponse<Void> response) {
                ToastUtil.showSuccess(getString(R.string.t_phone_bound));
                // Leaves the screen only after the bind succeeded.
                exitHost();
            }
        }, this);
    }
}
