package com.webank.facelight.ui.result;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.R;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;

/**
 * Back-key handler for the result page; mirrors the complete and exit button reports and shares
 * the clicked guard.
 */
class ResultKeyListener implements View.OnKeyListener {
    final FaceResultFragment fragment;

    ResultKeyListener(FaceResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK; acting on key up handles each press
        // once.
        if (keyEvent.getAction() == 1 && keyCode == 4 && !this.fragment.clicked) {
            this.fragment.clicked = true;
            if(this.fragment.uploadSuccess) {
                this.fragment.verifyManager.setReady(true);
                if (this.fragment.verifyManager.getResultListener() != null) {
                    SessionInfo info = new SessionInfo();
                    info.setLoginOk(true);
                    info.setTimestamp(this.fragment.verifyManager.getAgreementNo());
                    info.setAppId(this.fragment.sign);
                    info.setRiskInfo(this.fragment.riskInfo);
                    info.setToken(this.fragment.liveRate);
                    info.setNonce(this.fragment.similarity);
                    info.setErrorCallback(null);
                    this.fragment.verifyManager.getResultListener().onFinish(info);
                }
                // On success the listener is notified even when detached; on failure nothing is
                // reported without an activity.
                if(this.fragment.getActivity() == null) return true;
            }else{
                if(this.fragment.getActivity() == null) return true;
                this.fragment.verifyManager.setReady(true);
                if(this.fragment.verifyManager.getResultListener() != null) {
                    SessionInfo info = new SessionInfo();
                    info.setLoginOk(false);
                    info.setTimestamp(this.fragment.verifyManager.getAgreementNo());
                    info.setAppId(this.fragment.sign);
                    info.setRiskInfo(this.fragment.riskInfo);
                    info.setToken(this.fragment.liveRate);
                    info.setNonce(this.fragment.similarity);
                    ErrorInfo errorInfo = new ErrorInfo();
                    if("51100".equals(this.fragment.faceCode) || "51200".equals(this.fragment.faceCode)) {
                        errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                        errorInfo.setCode(this.fragment.faceCode);
                        errorInfo.setDescription(this.fragment.getStringCompat(R.string.wbcf_request_fail));
                    }else {
                        errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                        errorInfo.setCode(this.fragment.faceCode);
                        errorInfo.setDescription(this.fragment.faceMsg);
                    }
                    errorInfo.setReason(this.fragment.faceMsg);
                    info.setErrorCallback(errorInfo);
                    this.fragment.verifyManager.getResultListener().onFinish(info);
                }
            }
            this.fragment.getActivity().finish();
            // Consumes the event so the default back handling does not also run.
            return true;
        } else {
            // Other keys, repeated presses and ACTION_DOWN fall through to default handling.
            return false;
        }
    }
}
