/*
 * Handles the server reply that decides which liveness mode runs. The encrypted enMsg is decrypted
 * with the given key into a GetActResult. A code of "0" stores either the action type or the color
 * data on the face SDK, depending on the live type. Every other outcome ends in
 * fragment.showErrorDialog with an error domain and code, and that dialog offers retry or quit.
 * Those outcomes are a null reply, a missing enMsg, a decrypt failure, a null result, a missing or
 * non-zero code, or a transport failure.
 */
package com.webank.facelight.ui.result;

import android.text.TextUtils;

import com.webank.facelight.R;
import com.webank.facelight.net.GetFaceActiveCompareType;
import com.webank.facelight.net.model.result.GetActResult;
import com.webank.facelight.tools.crypto.DecryptSerializer;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.SimpleCallback;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsService;

import java.io.IOException;
import java.util.Properties;

class ActiveTypeCallback extends SimpleCallback<GetFaceActiveCompareType.GetFaceCompareTypeResponse> {
    final FaceFragment fragment;
    /**
     * Key used to decrypt enMsg; encryptedKey is only sent along in analytics when decryption
     * fails.
     */
    final String key;
    final String encryptedKey;

    ActiveTypeCallback(FaceFragment fragment, String key, String encryptedKey) { this.fragment=fragment;this.key=key;this.encryptedKey=encryptedKey; }
    @Override
    public void onSuccess(HttpCall call, GetFaceActiveCompareType.GetFaceCompareTypeResponse response) {
        handleActiveTypeResponse(call,response);
    }
    /**
     * Error codes: 11002 for a decrypt failure, 31200 for a missing body, enMsg, result or code,
     * otherwise the server's own code.
     */
    public void handleActiveTypeResponse(HttpCall call, GetFaceActiveCompareType.GetFaceCompareTypeResponse baseResponse) {
        if(baseResponse!=null){
            GetActResult result = null;
            // An empty or null enMsg skips decryption and goes to the 31200 branch at the end,
            // which logs the reply's plain code, msg and debugMsg.
            if(!TextUtils.isEmpty(baseResponse.enMsg)) {
                String enMsg = baseResponse.enMsg;
                WLogger.i(FaceFragment.TAG, "start decry response");
                try {
                    // Any exception thrown while decrypting is reported as 11002 and stops
                    // processing.
                    result = DecryptSerializer.getInstance().decrypt(enMsg, GetActResult.class, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.w(FaceFragment.TAG, "decry failed!" + e.getMessage());
                    Properties properties = new Properties();
                    // Properties.setProperty rejects a null value, so encryptedKey has to be
                    // non-null for this failure path to reach the dialog.
                    properties.setProperty("enKey", encryptedKey);

                    AnalyticsService.trackEvent(fragment.getActivity(), "faceservice_data_serialize_decry_fail", "decry GetActType failed!" + e.getLocalizedMessage(), properties);
                    fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_network_error), "WBFaceErrorDomainGetInfoServer", "11002", "decry GetActType failed!" + e.getLocalizedMessage());
                    return;
                }
                if (result == null) {
                    WLogger.w(FaceFragment.TAG, "result is null!");
                    fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_network_error), "WBFaceErrorDomainGetInfoServer", "31200", "result is null!");
                    return;
                }
                if (!TextUtils.isEmpty(result.code)) {
                    if (result.code.equals("0")) {
                        // Live type "2" is checked first, so when the type also contains "3",
                        // colorData is used only if activeType is empty. When neither branch
                        // applies, the call still counts as success and nothing is stored.
                        if (fragment.liveType.contains("2") && !TextUtils.isEmpty(result.activeType)) {
                            WLogger.i(FaceFragment.TAG, "getFlashRes result.activeType=" + result.activeType);
                            fragment.faceSdk.setActiveType(result.activeType);
                        } else if (fragment.liveType.contains("3") && !TextUtils.isEmpty(result.colorData)) {
                            WLogger.i(FaceFragment.TAG, "getFlashRes set result.colordata");
                            fragment.faceSdk.setColorData(result.colorData);
                        }
                        // The success event is tracked and the method returns even when nothing
                        // was stored above.
                        AnalyticsService.trackEvent(fragment.getActivity(),"facepage_get_flash_res_success", null,null);
                        return;
                    } else {
                        // A non-zero server code is passed through as the dialog's error code,
                        // with the server's msg as the detail.
                        WLogger.w(FaceFragment.TAG, "code:" + result.code + "; Msg: " + result.msg);
                        fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail),
                                fragment.getStringById(R.string.wbcf_network_error),
                                "WBFaceErrorDomainGetInfoServer",
                                result.code,
                                result.msg
                        );
                    }
                } else {
                    // result.msg is appended so the detail keeps whatever message the server sent
                    // alongside the empty code.
                    WLogger.w(FaceFragment.TAG, "code is null!");
                    fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_network_error), "WBFaceErrorDomainGetInfoServer", "31200", "code is null!" + result.msg);
                }
            }else {
                WLogger.w(FaceFragment.TAG, "enMsg is null!" + baseResponse.code + "," + baseResponse.msg + ","+baseResponse.debugMsg);
                fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_network_error), "WBFaceErrorDomainGetInfoServer", "31200", "enMsg is null!" + baseResponse.code + "," + baseResponse.msg  + ","+baseResponse.debugMsg);

            }
        }else {
            WLogger.w(FaceFragment.TAG, "baseResponse is null!");
            fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_network_error), "WBFaceErrorDomainGetInfoServer", "31200", "baseResponse is null!");
        }

    }
    @Override
    public void onFailed(HttpCall call, HttpCall.ErrorType code, int error, String msg, IOException e) {
        WLogger.w(FaceFragment.TAG, "fail："+ msg);
        fragment.showErrorDialog(fragment.getStringById(R.string.wbcf_network_fail), fragment.getStringById(R.string.wbcf_request_fail), "WBFaceErrorDomainGetInfoNetwork", "31100", "code=" + error + "msg=" + msg);
    }
}
