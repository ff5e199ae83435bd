/*
 * Receives WeChat Pay results. onCreate() and onNewIntent() hand each intent to the IWXAPI, which
 * calls back onResp(). A handled result is posted on EventBus as a PayEvent, "0" for success and
 * "1" for a communication error or a user cancel. It is also shown as a toast, and the activity
 * then closes.
 */
package com.jalrelor.turtlenew.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayEvent;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() keeps getIntent() returning the newest intent before that intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other error code posts no event, shows no toast and leaves the activity open.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showInfo(getString(R.string.toast_payment_success));
            EventBus.getDefault().post(new PayEvent("0"));
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            EventBus.getDefault().post(new PayEvent("1"));
            ToastUtil.showError(getString(R.string.toast_server_error));
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post(new PayEvent("1"));
            ToastUtil.showError(getString(R.string.toast_cancel_payment));
            finish();
        }
    }
}
