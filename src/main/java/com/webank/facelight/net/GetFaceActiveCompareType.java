package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

import java.util.Map;

/**
 * Asks for the session's live settings (the action to do, the colours to reflect), answered
 * encrypted with the AES key that the request sends.
 */
public class GetFaceActiveCompareType {

    public static void requestExec(HttpClient client, String liveType, String enAESKey, HttpCall.Callback<GetFaceCompareTypeResponse> callback) {
        Map<String, String> body = Param.session();
        body.put("liveType", liveType);
        // The answer's enMsg is encrypted with this key, so the same key must be kept to decrypt
        // it.
        body.put("enAESKey", enAESKey);
        client.post("api/server/getActiveCompareType", body, GetFaceCompareTypeResponse.class, callback);
    }

    public static class GetFaceCompareTypeResponse {
        public String code;
        public String msg;
        public String debugMsg;
        public String enMsg;
    }
}
