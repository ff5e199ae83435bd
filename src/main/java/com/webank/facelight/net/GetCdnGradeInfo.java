package com.webank.facelight.net;

import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.mbank.pinning.HttpCall;

import java.util.List;

/**
 * The grade configuration that the CDN serves as a JSON file: time limits, face thresholds, the
 * models that must not record video, and overrides for some app ids.
 */
public class GetCdnGradeInfo {

    public static void requestExec(String url, HttpCall.Callback<GetGradeInfoResponse> callback) {
        // This request uses the SDK singleton's client rather than one passed in.
        WbCloudFaceVerifySdk.getInstance().getHttpClient().get(url, GetGradeInfoResponse.class, callback);
    }

    public static class GetGradeInfoResponse {
        public String outOfTime, turingTime, recordTime, authBackVisibleTime, verifyBackVisibleTime, encodeOutOfTime;
        public String authType, dialogType, isDetectCloseEye, androidLightScore, androidLuxDefault;
        public String androidFaceAreaMax, androidFaceAreaMin, androidFaceYawMax, androidFaceYawMin;
        public String androidFacePitchMax, androidFacePitchMin, androidFaceRollMax, androidFaceRollMin;
        public String androidFacePointsVis, androidFacePointsPercent, androidUseHighPixelNew;
        public List<String> recordList;
        /**
         * This threshold is the only number typed as an int; the other limits are strings.
         */
        public int androidHighPixelThreshold;
        /**
         * These are per-app overrides, and each one lists the app ids it applies to.
         */
        public specialSet[] specialAppIdSet;
    }

    public static class specialSet {
        public List<String> appIdSet;
        public String outOfTime, turingTime, recordTime, authBackVisibleTime, verifyBackVisibleTime;
        public String authType, dialogType, isDetectCloseEye;
        public String androidFaceAreaMax, androidFaceAreaMin, androidFaceYawMax, androidFaceYawMin;
        public String androidFacePitchMax, androidFacePitchMin, androidFaceRollMax, androidFaceRollMin;
        public int androidHighPixelThreshold;
    }
}
