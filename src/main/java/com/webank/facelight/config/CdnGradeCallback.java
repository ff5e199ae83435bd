/*
 * Takes the settings response fetched over HTTP and writes it into the shared WbCloudFaceVerifySdk
 * object passed in, which is the only state this callback changes. On success, applyGradeInfo
 * first copies each non-empty global value over the matching config field and turns off video
 * upload when this device model is on the record list. It then lets any special-appId entry that
 * lists the current app id override those values, and finally decides the 720P flag from the
 * resulting threshold. Success and failure both end by calling config.onGradeInfoHandled with the
 * same extras and tracking a faceservice_cdn_response analytics event, so the caller's flow
 * continues whichever way the request ends.
 */
package com.webank.facelight.config;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.facelight.net.GetCdnGradeInfo;
import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.normal.log.Logger;
import com.webank.simple.wbanalytics.AnalyticsReporter;

import java.io.IOException;
import java.util.List;

/**
 * Serves as the HttpCall callback for the settings request; only onSuccess and onFailed do any
 * work, while onStart and onFinish are left empty.
 */
class CdnGradeCallback implements HttpCall.Callback<GetCdnGradeInfo.GetGradeInfoResponse> {

    /**
     * Target of every write below; any field the response does not touch keeps whatever value it
     * held before the response arrived.
     */
    final WbCloudFaceVerifySdk config;
    /**
     * Not read here; it is handed unchanged to config.onGradeInfoHandled on both the success and
     * the failure path.
     */
    final Bundle extras;
    /**
     * Used only to report analytics events.
     */
    final Context context;

    CdnGradeCallback(WbCloudFaceVerifySdk config, Bundle extras, Context ctx) {
        this.config = config;
        this.extras = extras;
        this.context = ctx;
    }

    @Override
    public void onStart(HttpCall tag) {
    }

    @Override
    public void onSuccess(HttpCall tag, GetCdnGradeInfo.GetGradeInfoResponse result) {
        // All success handling lives in applyGradeInfo, which is public and can also be called
        // directly with a response.
        applyGradeInfo(tag, result);
    }

    /**
     * A null response skips every config update but still runs onGradeInfoHandled and tracks an
     * onSuccess event, so the caller always hears back.
     */
    public void applyGradeInfo(HttpCall tag, GetCdnGradeInfo.GetGradeInfoResponse gradeInfo) {
        Logger.info("WbCloudFaceVerifySdk", "cdn拉取设置信息 onSuccess");
        if (gradeInfo != null) {
            // Values are copied as strings; none is parsed or range-checked here, so whatever text
            // the response holds reaches config as is.
            String time = gradeInfo.outOfTime;
            String reflectLiveSdkTime = gradeInfo.turingTime;
            String reflectLiveRecordTime = gradeInfo.recordTime;
            String startVerifyResultVisibleTime = gradeInfo.authBackVisibleTime;
            String nextVerifyResultVisibleTime = gradeInfo.verifyBackVisibleTime;
            String encodeOutOfTime = gradeInfo.encodeOutOfTime;
            String authType = gradeInfo.authType;
            String dialogType = gradeInfo.dialogType;
            String isDetectCloseEye = gradeInfo.isDetectCloseEye;

            String lightScore = gradeInfo.androidLightScore;
            String lux = gradeInfo.androidLuxDefault;

            String faceAreaMax = gradeInfo.androidFaceAreaMax;
            String faceAreaMin = gradeInfo.androidFaceAreaMin;
            String faceYawMax = gradeInfo.androidFaceYawMax;
            String faceYawMin = gradeInfo.androidFaceYawMin;
            String facePitchMax = gradeInfo.androidFacePitchMax;
            String facePitchMin = gradeInfo.androidFacePitchMin;
            String faceRollMax = gradeInfo.androidFaceRollMax;
            String faceRollMin = gradeInfo.androidFaceRollMin;
            String facePointsVis = gradeInfo.androidFacePointsVis;
            String facePointsPercent = gradeInfo.androidFacePointsPercent;



            // 黑名单机型不支持视频
            List<String> recordListsTemp = gradeInfo.recordList;
            // A null list logs an error and leaves videoUpload as it was.
            if (recordListsTemp != null) {
                // Turns the list into a quoted, space-free string so that contains() matches whole
                // entries only: [AB 1, CD-2] becomes [AB1,CD-2], then ["AB1","CD-2"]. A model CD-2
                // becomes "CD-2" and matches, while a model AB becomes "AB" and does not match
                // inside "AB1".
                String recordLists = recordListsTemp.toString().trim().replace(" ", "")
                        .replace("[", "[\"").replace(",", "\",\"").replace("]", "\"]");
                // Build.MODEL is this device's own model string, which is edited below before the
                // comparison.
                String  model = android.os.Build.MODEL;
                Logger.info("WbCloudFaceVerifySdk", "model=" + model);
                // Spaces are dropped on both sides, so a model reported as AB 1 still matches a
                // list entry written as AB1.
                model = "\"" + model.replace(" ", "") + "\"";
                Logger.info("WbCloudFaceVerifySdk", "after model=" + model);
                if (recordLists.contains(model)) {
                    Logger.info("WbCloudFaceVerifySdk", "match record list! ");
                    // This only ever clears the flag; a model that does not match leaves any
                    // earlier value in place.
                    config.videoUpload = false;
                } else {
                    Logger.info("WbCloudFaceVerifySdk", "dont match record list! ");
                }
            } else {
                Logger.error("WbCloudFaceVerifySdk", "cdn cant get record list");
            }

            // A null or empty value keeps the current config field, which the warning calls the
            // default; every block down to facePointsPercent follows the same rule.
            if (TextUtils.isEmpty(time)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的time为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的time=" + time);
                config.outoftime = time;
            }

            if (TextUtils.isEmpty(reflectLiveSdkTime)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的turingSdkTime为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的turingSdkTime=" + reflectLiveSdkTime);
                config.turingTime = reflectLiveSdkTime;
            }

            if (TextUtils.isEmpty(reflectLiveRecordTime)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的recordTime为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的recordTime=" + reflectLiveRecordTime);
                config.recordTime = reflectLiveRecordTime;
            }

            if (TextUtils.isEmpty(startVerifyResultVisibleTime)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的authBackVisibleTime为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的authBackVisibleTime=" + startVerifyResultVisibleTime);
                config.authBackVisibleTime = startVerifyResultVisibleTime;
            }

            if (TextUtils.isEmpty(nextVerifyResultVisibleTime)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的verifyBackVisibleTime为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的verifyBackVisibleTime=" + nextVerifyResultVisibleTime);
                config.verifyBackVisibleTime = nextVerifyResultVisibleTime;
            }

            if (TextUtils.isEmpty(encodeOutOfTime)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的encodeOutOfTime为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的encodeOutOfTime=" + encodeOutOfTime);
                // encodeOutOfTime is set only here; the per-app overrides below leave it alone.
                config.encodeOutOfTime = encodeOutOfTime;
            }

            if (TextUtils.isEmpty(authType)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的authType为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的authType=" + authType);
                config.authType = authType;
            }

            if (TextUtils.isEmpty(dialogType)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的dialogType为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的dialogType=" + dialogType);
                config.dialogType = dialogType;
            }

            if (TextUtils.isEmpty(isDetectCloseEye)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的isDetectCloseEye为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的isDetectCloseEye=" + isDetectCloseEye);
                // Lands in defaultCloseEyes, a field whose name differs from the response key;
                // lightScore and lux below likewise land in lightDiffScore and luxDefault.
                config.defaultCloseEyes = isDetectCloseEye;
            }

            if (TextUtils.isEmpty(lightScore)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的lightScore为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的lightScore=" + lightScore);
                config.lightDiffScore = lightScore;
            }

            if (TextUtils.isEmpty(lux)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的lux为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的luxDefault=" + lux);
                config.luxDefault = lux;
            }

            // Face area, yaw, pitch, roll and point limits are all stored in the light-prefixed
            // config fields.
            if (TextUtils.isEmpty(faceAreaMax)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMax为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMax=" + faceAreaMax);
                config.lightFaceAreaMax = faceAreaMax;
            }

            if (TextUtils.isEmpty(faceAreaMin)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMin为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMin=" + faceAreaMin);
                config.lightFaceAreaMin = faceAreaMin;
            }

            if (TextUtils.isEmpty(faceYawMax)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceYawMax为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMax=" + faceYawMax);
                config.lightFaceYawMax = faceYawMax;
            }

            if (TextUtils.isEmpty(faceYawMin)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceYawMin为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMin=" + faceYawMin);
                config.lightFaceYawMin = faceYawMin;
            }

            if (TextUtils.isEmpty(facePitchMax)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的facePitchMax为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMax=" + facePitchMax);
                config.lightFacePitchMax = facePitchMax;
            }

            if (TextUtils.isEmpty(facePitchMin)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的facePitchMin为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMin=" + facePitchMin);
                config.lightFacePitchMin = facePitchMin;
            }

            if (TextUtils.isEmpty(faceRollMax)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceRollMax为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMax=" + faceRollMax);
                config.lightFaceRollMax = faceRollMax;
            }

            if (TextUtils.isEmpty(faceRollMin)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的faceRollMin为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMin=" + faceRollMin);
                config.lightFaceRollMin = faceRollMin;
            }

            if (TextUtils.isEmpty(facePointsVis)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的facePointsVis为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的facePointsVis=" + facePointsVis);
                config.lightPointsVis = facePointsVis;
            }

            if (TextUtils.isEmpty(facePointsPercent)) {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的facePointsPercent为空！use DEFAULT!");
            } else {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的facePointsPercent=" + facePointsPercent);
                config.lightPointsPercent = facePointsPercent;
            }

            // Zero is treated as absent, so the response cannot set a threshold of 0; a primitive
            // int has no null to signal a missing value.
            int threshold = gradeInfo.androidHighPixelThreshold;

            if (threshold != 0) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取到的androidHighPixelThreshold=" + threshold);
                config.threshold = threshold;
            } else {
                Logger.warn("WbCloudFaceVerifySdk", "cdn拉取的androidHighPixelThreshold为空！use DEFAULT!");
            }

            // Per-app overrides run after the global values, so they take precedence. Every entry
            // whose appIdSet contains Param.getAppId() applies its non-empty fields, and when
            // several entries match, later ones overwrite earlier ones field by field. Light
            // score, lux, face point and encodeOutOfTime values have no override here.
            if (gradeInfo.specialAppIdSet != null && gradeInfo.specialAppIdSet.length != 0) {
                Logger.info("WbCloudFaceVerifySdk", "need special appId set!");
                GetCdnGradeInfo.specialSet[] mySpecialAppIdSet = gradeInfo.specialAppIdSet;
                for (int mm = 0; mm < mySpecialAppIdSet.length; mm++) {
                    List<String> mAppIdSet = mySpecialAppIdSet[mm].appIdSet;
                    // An entry with a null or empty id list logs an error and is skipped, and the
                    // loop moves on to the next entry.
                    if (mAppIdSet != null && mAppIdSet.size() > 0) {
                        for (int nn = 0; nn < mAppIdSet.size(); nn++) {
                            String mSpecialAppId = mAppIdSet.get(nn);
                            // Null ids are skipped before equals is called; the comparison is
                            // exact and case-sensitive.
                            if (!TextUtils.isEmpty(mSpecialAppId) && mSpecialAppId.equals(Param.getAppId())) {
                                Logger.info("WbCloudFaceVerifySdk", "appId matched!");
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].outOfTime)) {
                                    // This replaces whatever the global block set, including a
                                    // value it kept from before because the response field was
                                    // empty.
                                    config.outoftime = mySpecialAppIdSet[mm].outOfTime;
                                    Logger.info("WbCloudFaceVerifySdk", "update outOfTime：" + config.outoftime);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].turingTime)) {
                                    config.turingTime = mySpecialAppIdSet[mm].turingTime;
                                    Logger.info("WbCloudFaceVerifySdk", "update turingTime：" + config.turingTime);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].recordTime)) {
                                    config.recordTime = mySpecialAppIdSet[mm].recordTime;
                                    Logger.info("WbCloudFaceVerifySdk", "update recordTime：" + config.recordTime);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].authBackVisibleTime)) {
                                    config.authBackVisibleTime = mySpecialAppIdSet[mm].authBackVisibleTime;
                                    Logger.info("WbCloudFaceVerifySdk", "update authBackVisibleTime：" + config.authBackVisibleTime);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].verifyBackVisibleTime)) {
                                    config.verifyBackVisibleTime = mySpecialAppIdSet[mm].verifyBackVisibleTime;
                                    Logger.info("WbCloudFaceVerifySdk", "update verifyBackVisibleTime：" + config.verifyBackVisibleTime);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].authType)) {
                                    config.authType =  mySpecialAppIdSet[mm].authType;
                                    Logger.info("WbCloudFaceVerifySdk", "update authType：" + config.authType);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].dialogType)) {
                                    config.dialogType =  mySpecialAppIdSet[mm].dialogType;
                                    Logger.info("WbCloudFaceVerifySdk", "update dialogType：" + config.dialogType);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].isDetectCloseEye)) {
                                    config.defaultCloseEyes = mySpecialAppIdSet[mm].isDetectCloseEye;
                                    Logger.info("WbCloudFaceVerifySdk", "update isDetectCloseEye：" + config.defaultCloseEyes);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceAreaMax)) {
                                    config.lightFaceAreaMax = mySpecialAppIdSet[mm].androidFaceAreaMax;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceAreaMax：" + config.lightFaceAreaMax);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceAreaMin)) {
                                    config.lightFaceAreaMin = mySpecialAppIdSet[mm].androidFaceAreaMin;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceAreaMin：" + config.lightFaceAreaMin);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceYawMax)) {
                                    config.lightFaceYawMax = mySpecialAppIdSet[mm].androidFaceYawMax;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceYawMax：" + config.lightFaceYawMax);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceYawMin)) {
                                    config.lightFaceYawMin = mySpecialAppIdSet[mm].androidFaceYawMin;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceYawMin：" + config.lightFaceYawMin);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFacePitchMax)) {
                                    config.lightFacePitchMax = mySpecialAppIdSet[mm].androidFacePitchMax;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFacePitchMax：" + config.lightFacePitchMax);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFacePitchMin)) {
                                    config.lightFacePitchMin = mySpecialAppIdSet[mm].androidFacePitchMin;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFacePitchMin：" + config.lightFacePitchMin);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceRollMax)) {
                                    config.lightFaceRollMax = mySpecialAppIdSet[mm].androidFaceRollMax;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceRollMax:" + config.lightFaceRollMax);
                                }
                                if (!TextUtils.isEmpty(mySpecialAppIdSet[mm].androidFaceRollMin)) {
                                    config.lightFaceRollMin = mySpecialAppIdSet[mm].androidFaceRollMin;
                                    Logger.info("WbCloudFaceVerifySdk", "update androidFaceRollMin：" + config.lightFaceRollMin);
                                }
                                // As with the global threshold, zero means no override.
                                if (mySpecialAppIdSet[mm].androidHighPixelThreshold != 0) {
                                    config.threshold = mySpecialAppIdSet[mm].androidHighPixelThreshold;
                                    Logger.info("WbCloudFaceVerifySdk", "update threshold：" + config.threshold);
                                }

                            }
                        }
                    } else {
                        Logger.error("WbCloudFaceVerifySdk", "no appId SET!");
                    }
                }
            }

            //机型判断 过滤720P
            boolean hit = false;
            // Boolean.valueOf(String) is true only for "true" in any letter case; null or any
            // other text skips the check and leaves hit false.
            if (Boolean.valueOf(gradeInfo.androidUseHighPixelNew)) {
                Logger.info("WbCloudFaceVerifySdk", "需要判断是否使用720P");
                int androidVer = Build.VERSION.SDK_INT;
                Logger.info("WbCloudFaceVerifySdk", "本机androidVer =" + androidVer + ";阈值thresgold =" + config.threshold);
                // Uses config.threshold after any per-app override. For a threshold of 28, SDK_INT
                // 29 means no 720P, while SDK_INT 28 sets hit.
                if (androidVer > config.threshold) {
                    Logger.info("WbCloudFaceVerifySdk", "this devise dont use 720p");
                } else {
                    Logger.info("WbCloudFaceVerifySdk", "this devise use 720p");
                    hit = true;
                }
            } else {
                Logger.info("WbCloudFaceVerifySdk", "不需要使用720P");
            }
            // Written on every non-null response, so a response without the flag resets
            // workflowDone to false.
            config.workflowDone = hit;
        }

        // Runs even when the response was null, as onFailed also does, so the step after the
        // settings fetch always happens.
        config.onGradeInfoHandled(extras);
        // Properties are built after all updates, so the event carries the values finally in
        // effect.
        AnalyticsReporter.trackEvent(context, "faceservice_cdn_response","onSuccess", config.buildLightProperties());
    }

    @Override
    public void onFailed(HttpCall tag, HttpCall.ErrorType errorType, int errorCode, String errorMsg, IOException exception) {
        // On failure no config field changes, and the values already held stay in use.
        Logger.error("WbCloudFaceVerifySdk", "cdn拉取设置信息失败，code=" + errorCode + "; msg=" + errorMsg);
        config.onGradeInfoHandled(extras);

        // No property map is sent here; the error type, code and message are packed into the event
        // value string instead.
        AnalyticsReporter.trackEvent(context,"faceservice_cdn_response","onFailed:type="+errorType +"code="+errorCode+",msg="+errorMsg,null);
    }

    @Override
    public void onFinish() {
    }
}
