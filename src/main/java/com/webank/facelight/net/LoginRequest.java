package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

/**
 * The SDK's login: the query names the app, the user and the sign; the body carries the face id,
 * the order, the device and the AES key that the server encrypts its answer with.
 */
public class LoginRequest {

    public static void requestExec(HttpClient client, String url, String originalKey, String enAESKey, HttpCall.Callback<LoginResponse> callback) {
        LoginParam param = new LoginParam();
        param.faceId = Param.getFaceId();
        param.orderNo = Param.getOrderNo();
        param.deviceInfo = Param.getDeviceInfo();
        param.compareMode = Param.getCompareMode();
        // The answer's enMsg is encrypted with this key.
        param.enAESKey = enAESKey;
        // The body is the LoginParam object, not the session map, so no csrfToken is sent.
        client.post(url, param, LoginResponse.class, callback);
    }

    static class LoginParam {
        String faceId;
        String orderNo;
        String deviceInfo;
        String compareMode;
        String enAESKey;
    }

    public static class LoginResponse {
        public String code;
        public String msg;
        public String debugMsg;
        public String enMsg;
    }
}
