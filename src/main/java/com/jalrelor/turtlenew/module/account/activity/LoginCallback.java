package com.jalrelor.turtlenew.module.account.activity;

import com.blankj.utilcode.util.LogUtils;

class LoginCallback implements com.webank.facelight.b.a.a_2 {
    final RealNameAuthActivity activity;

    LoginCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.webank.facelight.b.b.a_2 error) {
        LogUtils.i("onLoginFailed!");
        activity.loadingDialog.dismiss();
        if (error != null) {
            //error对象存在才能获取到domain，code等错误信息
            LogUtils.d(new Object[]{"登录失败！domain=" + error.a() + " ;code= " + error.b() + " ;desc=" + error.d() + ";reason=" + error.c()});
            if (error.a().equals("WBFaceErrorDomainParams")) {
                LogUtils.e("传入参数有误");
            } else {
                LogUtils.e("登录刷脸sdk失败");
            }
        } else {
            LogUtils.e("sdk返回error为空！");
        }

    }

    @Override
    public void a() {
        LogUtils.i("onLoginSuccess");
        this.activity.loadingDialog.dismiss();
        com.webank.facelight.b.d_2.as().a(activity, new FaceVerifyCallback(this));
    }
}
