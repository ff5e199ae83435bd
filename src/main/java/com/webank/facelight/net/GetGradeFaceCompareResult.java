package com.webank.facelight.net;

import android.util.Base64;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

import java.util.Map;

/**
 * Uploads the recorded frames with what the device measured, for the server to compare with the
 * ID's photo; the result comes encrypted with the AES key that the request sends.
 */
public class GetGradeFaceCompareResult {

    public static void requestExec(HttpClient client, byte[][] frames, int width, int height, String lightValue, String turingResult,
                                   String enAESKey, HttpCall.Callback<GetResultReflectModeResponse> callback) {
        Map<String, String> body = Param.session();
        StringBuilder encoded = new StringBuilder();
        // Null frames send an empty string. Each frame is Base64 without line breaks, joined by
        // commas, so two frames give "A,B".
        for (int i = 0; frames != null && i < frames.length; i++) {
            encoded.append(i == 0 ? "" : ",").append(Base64.encodeToString(frames[i], Base64.NO_WRAP));
        }
        body.put("frames", encoded.toString());
        // For example, 640 and 480 give "640x480".
        body.put("frameSize", width + "x" + height);
        body.put("deviceInfo", Param.getDeviceInfo());
        body.put("compareMode", Param.getCompareMode());
        body.put("gradeCompareType", Param.getGradeCompareType());
        body.put("rolateInfo", Param.getRolateInfo());
        // This is everything appendBlinkInfo has added so far.
        body.put("blinkInfo", Param.getBlinkInfo());
        body.put("lightValue", lightValue);
        body.put("turingResult", turingResult);
        // The encrypted result can only be read with this same key.
        body.put("enAESKey", enAESKey);
        client.post("api/server/getGradeFaceCompareResult", body, GetResultReflectModeResponse.class, callback);
    }

    public static class GetResultReflectModeResponse {
        public String code;
        public String msg;
        public String debugMsg;
        public String enMsg;
    }
}
