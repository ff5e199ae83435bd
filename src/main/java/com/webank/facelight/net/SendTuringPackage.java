package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

import java.util.Map;

/**
 * Sends the device-risk package that Turing made while the camera ran.
 */
public class SendTuringPackage {

    public static void requestExec(HttpClient client, String turingPackage, HttpCall.Callback<GetFaceCompareTypeResponse> callback) {
        Map<String, String> body = Param.session();
        body.put("turingPackage", turingPackage);
        client.post("api/server/sendTuringPackage", body, GetFaceCompareTypeResponse.class, callback);
    }

    /**
     * This is a separate class from the one of the same name in GetFaceActiveCompareType.
     */
    public static class GetFaceCompareTypeResponse {
        public String code;
        public String msg;
    }
}
