/*
 * Runs as the finish listener of the progress move to 50 that UploadCallback starts after a
 * successful upload, and settles the outcome. It writes faceCode, faceMsg, sign, riskInfo and the
 * scores onto the face fragment reached through that callback. It then calls onVerifySuccess for
 * code 0, or onUploadFailed with the compare-server domain for everything else. A missing response
 * or an empty enMsg falls through to the shared failure report at the end; a decryption failure, a
 * null result and each decrypted code return from their own branches.
 */
package com.webank.facelight.ui.result;

import android.text.TextUtils;

import com.webank.facelight.tools.crypto.DecryptSerializer;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.model.result.CompareResult;
import com.webank.facelight.ui.widget.ProgressController;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsReporter;

import java.util.Properties;

class CompareResultListener implements ProgressController.OnFinishListener {
    final UploadCallback outer;
    final GetGradeFaceCompareResult.GetResultReflectModeResponse response;

    CompareResultListener(UploadCallback outer, GetGradeFaceCompareResult.GetResultReflectModeResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onFinish() {
        // Code 51200 is set for a response that never arrived; the failure itself is reported
        // after the if-chain.
        if (this.response == null) {
            WLogger.debug(FaceFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
            this.outer.outer.faceCode = "51200";
            this.outer.outer.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            this.outer.outer.sign = null;
            this.outer.outer.riskInfo = null;
        } else if (!TextUtils.isEmpty(this.response.enMsg)) {
            String enMsg = this.response.enMsg;
            CompareResult compareResultEntity;
            try {
                // decryptKey is the one UploadCallback was built with; any exception thrown here
                // ends in code 11002.
                compareResultEntity = DecryptSerializer.getInstance().decrypt(enMsg, CompareResult.class, this.outer.decryptKey);
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.debug(FaceFragment.TAG, "Compare Result decry failed！" + e.getMessage());
                this.outer.outer.faceCode = "11002";
                this.outer.outer.faceMsg = "Compare Result decry failed！ " + e.getLocalizedMessage();
                this.outer.outer.sign = null;
                this.outer.outer.riskInfo = null;
                // Two events are sent on this path: the decrypt failure, carrying encKey as a
                // property, and the same upload server error that the other failure paths send.
                Properties prop = new Properties();
                prop.setProperty("enKey", this.outer.encKey);
                AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "faceservice_data_serialize_decry_fail", this.outer.outer.faceMsg, prop);
                AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_server_error", this.outer.outer.faceMsg, null);
                this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareServer");
                return;
            }
            // A null decrypted result is a failure like a missing response.
            if (compareResultEntity == null) {
                WLogger.debug(FaceFragment.TAG, "Reflect Mode upload failed! compareResult is null！");
                this.outer.outer.faceCode = "51200";
                this.outer.outer.faceMsg = "Reflect Mode upload failed! compareResult is null！";
                this.outer.outer.sign = null;
                this.outer.outer.riskInfo = null;
                AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_server_error", "" + this.outer.outer.faceCode + "+" + this.outer.outer.faceMsg, null);
                this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareServer");
                return;
            }

            // faceCode and faceMsg are set before branching, so the analytics label and the result
            // page both read the server's values; for example a code of 0 becomes "0" and leads to
            // success.
            this.outer.outer.faceCode = String.valueOf(compareResultEntity.code);
            this.outer.outer.faceMsg = compareResultEntity.msg;
            WLogger.debug(FaceFragment.TAG, "Reflect Mode upload success! faceCode:" + this.outer.outer.faceCode + "; faceMsg:" + this.outer.outer.faceMsg + "; retry=" + compareResultEntity.retry);
            // A null retry keeps whatever value the fragment already had.
            if (compareResultEntity.retry != null) {
                this.outer.outer.retry = compareResultEntity.retry;
            }
            this.outer.outer.sign = compareResultEntity.sign;
            this.outer.outer.liveRate = compareResultEntity.liveRate;
            this.outer.outer.similarity = compareResultEntity.similarity;
            // Missing scores are replaced by a fixed placeholder text, so on this path liveRate
            // and similarity are non-null when passed on.
            if (this.outer.outer.liveRate == null) {
                this.outer.outer.liveRate = "分数为空";
            }
            if (this.outer.outer.similarity == null) {
                this.outer.outer.similarity = "分数为空";
            }
            this.outer.outer.riskInfo = compareResultEntity.riskInfo;

            if (this.outer.outer.faceCode != null) {
                // Only the exact string "0" counts as success; any other code, such as "1", is
                // reported as a server failure.
                if (this.outer.outer.faceCode.equals("0")) {
                    WLogger.debug(FaceFragment.TAG, "Reflect Mode verify success! sign=" + compareResultEntity.sign);
                    AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_response", null, null);
                    this.outer.outer.onVerifySuccess();
                    return;
                } else {
                    WLogger.debug(FaceFragment.TAG, "Reflect Mode verify failed!");
                    AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_server_error", "" + this.outer.outer.faceCode + "+" + this.outer.outer.faceMsg, null);
                    this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareServer");
                    return;
                }
            } else {
                WLogger.error(FaceFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                this.outer.outer.faceCode = "51200";
                this.outer.outer.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_server_error", "" + this.outer.outer.faceCode + "+" + this.outer.outer.faceMsg, null);
                this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareServer");
                return;
            }
        } else {
            // TextUtils.isEmpty covers both null and "", and either case puts the response's own
            // code, msg and debugMsg into faceMsg before falling through.
            WLogger.debug(FaceFragment.TAG, "upload failed,enMsg is null！" + this.response.code + "," + this.response.msg + "," + this.response.debugMsg);
            this.outer.outer.faceCode = "51200";
            this.outer.outer.faceMsg = "upload failed!enMsg is null！" + this.response.code + "," + this.response.msg + "," + this.response.debugMsg;
            this.outer.outer.sign = null;
            this.outer.outer.riskInfo = null;
        }
        // Shared tail reached only by the null-response and empty-enMsg cases; every other path
        // has already returned.
        AnalyticsReporter.trackEvent(this.outer.outer.getActivity(), "facepage_upload_server_error", "" + this.outer.outer.faceCode + "+" + this.outer.outer.faceMsg, null);
        this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareServer");
    }
}
