package com.jalrelor.turtlenew.module.account.activity;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.util.ToastUtil;

class FaceVerifyCallback implements com.webank.facelight.b.a.b_2 {
    final LoginCallback loginCallback;

    FaceVerifyCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void a(com.webank.facelight.b.b.b_2 sessionInfo) {
        if (sessionInfo != null) {
            if (sessionInfo.a()) {
                LogUtils.d(new Object[]{"刷脸成功! Sign=" + sessionInfo.b() + "; liveRate=" + sessionInfo.c() + "; similarity=" + sessionInfo.d() + "riskInfo=" + sessionInfo.g()});
                ToastUtil.showMessage("刷脸成功");
                this.loginCallback.activity.uploadIdCard();
            } else {
                com.webank.facelight.b.b.a_2 errorInfo = sessionInfo.h();
                if (errorInfo != null) {
                    LogUtils.d(new Object[]{"刷脸失败！domain=" + errorInfo.a() + " ;code= " + errorInfo.b() + " ;desc=" + errorInfo.d() + ";reason=" + errorInfo.c()});
                    if (errorInfo.a().equals("WBFaceErrorDomainCompareServer")) {
                        LogUtils.d(new Object[]{"对比失败，liveRate=" + sessionInfo.c() + "; similarity=" + sessionInfo.d()});
                    }

                    ToastUtil.showMessage("刷脸失败");
                } else {
                    LogUtils.e("sdk返回error为空！");
                }
            }
        } else {
            LogUtils.e("sdk返回结果为空！");
        }
        //更新userId
        LogUtils.d("更新userId");
        this.loginCallback.activity.userId = "haigui" + System.currentTimeMillis();
    }
}
