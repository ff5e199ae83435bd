package com.jalrelor.turtlenew.orc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalrelor.turtlenew.module.account.activity.RealNameAuthActivity;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.webank.facelight.detect.DetectConfig;

/**
 * Brings the sign (or why there is none) back to the real-name screen on the main thread, which
 * then asks for the face id.
 */
public class AppHandler extends Handler {
    /**
     * Any what other than SIGN_OK is handled as a failure.
     */
    private static final int SIGN_OK = 1;
    private static final int SIGN_FAILED = 2;

    private final RealNameAuthActivity activity;

    public AppHandler(RealNameAuthActivity activity) {
        // The main looper, so handleMessage reaches the activity on the UI thread whichever thread
        // sends.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    void sendSign(String sign) {
        obtainMessage(SIGN_OK, sign).sendToTarget();
    }

    void sendFailure(String message) {
        obtainMessage(SIGN_FAILED, message).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SIGN_OK) {
            // The loading stays up, because the activity goes on to ask for the face id.
            activity.requestFaceId(DetectConfig.VerifyMode.GRADE, (String) msg.obj);
        } else {
            // obj is the failure text from the ticket answer or the HTTP error.
            activity.hideLoading();
            ToastUtil.showError((String) msg.obj);
        }
    }
}
