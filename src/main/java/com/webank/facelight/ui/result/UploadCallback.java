/*
 * Receives the result of the face-compare upload. Both onFailed and onSuccess dismiss and clear
 * the fragment's loading dialog, then move the progress controller to 50 with a listener that
 * settles the outcome. That listener is NetworkErrorRetryListener on a transport failure, or
 * CompareResultListener with the response on success. decryptKey and encKey are only held here for
 * CompareResultListener. onFinish removes the recorded original long video in standard mode.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.common.utils.FileUtils;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.mbank.pinning.HttpCall;
import com.webank.normal.tools.WLogger;
import com.webank.record.RecordManager;
import com.webank.simple.wbanalytics.AnalyticsReporter;

import java.io.IOException;

class UploadCallback implements HttpCall.Callback<GetGradeFaceCompareResult.GetResultReflectModeResponse> {
    final FaceFragment outer;
    final String decryptKey;
    final String encKey;

    UploadCallback(FaceFragment outer, String decryptKey, String encKey) {
        this.outer = outer;
        this.decryptKey = decryptKey;
        this.encKey = encKey;
    }

    @Override
    public void onStart(HttpCall request) {
    }

    @Override
    public void onFailed(HttpCall request, HttpCall.ErrorType errType, int code, String msg, IOException exception) {
        WLogger.error(FaceFragment.TAG, "upload onFailed！" + msg);
        AnalyticsReporter.trackEvent(this.outer.getActivity(), "facepage_upload_network_error", "" + code + "+" + msg, null);
        if (this.outer.loadingDialog != null) {
            // Nulling the field after dismiss means a later success or failure callback skips a
            // second dismiss.
            this.outer.loadingDialog.dismiss();
            this.outer.loadingDialog = null;
        }
        // The error code and message go to the listener, which formats them into faceMsg.
        this.outer.taskRunner.getProgressController().moveTo(50, new NetworkErrorRetryListener(this, code, msg));
    }

    public void handleSuccess(HttpCall request, GetGradeFaceCompareResult.GetResultReflectModeResponse response) {
        WLogger.info(FaceFragment.TAG, "upload onSuccess");
        if (this.outer.loadingDialog != null) {
            this.outer.loadingDialog.dismiss();
            this.outer.loadingDialog = null;
        }
        this.outer.taskRunner.getProgressController().moveTo(50, new CompareResultListener(this, response));
    }

    @Override
    public void onFinish() {
        WLogger.info(FaceFragment.TAG, "upload onFinish!");
        // In simple mode, or when hasLongVideo is false, the original video file is left in place.
        if (!this.outer.verifyManager.isSimpleMode()) {
            WLogger.info(FaceFragment.TAG, "standard mode,need delete origin video.");
            if (this.outer.hasLongVideo) {
                WLogger.info(FaceFragment.TAG, "DELETE origin long video file");
                FileUtils.deleteFile(RecordManager.getInstance().getOriginVideoPath());
            }
        }
    }

    @Override
    public void onSuccess(HttpCall request, GetGradeFaceCompareResult.GetResultReflectModeResponse result) {
        handleSuccess(request, result);
    }
}
