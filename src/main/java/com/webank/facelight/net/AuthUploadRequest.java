package com.webank.facelight.net;

import com.webank.facelight.net.model.Param;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

import java.util.Map;

/**
 * Records that the user agreed to the authorization protocol (its company and version).
 */
public class AuthUploadRequest {

    public static void requestExec(HttpClient client, String protocolCorpName, String protocolVersion, HttpCall.Callback<AuthUploadResponse> callback) {
        // The session fields come first, and the two protocol fields are added on top.
        Map<String, String> body = Param.session();
        body.put("protocolCorpName", protocolCorpName);
        body.put("protocolVersion", protocolVersion);
        client.post("api/server/authUpload", body, AuthUploadResponse.class, callback);
    }

    public static class AuthUploadResponse {
        public String code;
        public String msg;
    }
}
