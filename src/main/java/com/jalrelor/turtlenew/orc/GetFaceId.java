package com.jalrelor.turtlenew.orc;

import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

/**
 * Asks the face service for the face id of one order: who is checked (name, ID number) and the
 * sign that proves the request comes from the app.
 */
public class GetFaceId {

    /**
     * Asynchronous: the answer arrives through callback as a GetFaceIdResponse.
     */
    public static void requestExec(HttpClient client, String url, GetFaceIdParam param, HttpCall.Callback<GetFaceIdResponse> callback) {
        client.post(url, param, GetFaceIdResponse.class, callback);
    }

    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
    }

    public static class GetFaceIdResponse {
        public String code;
        public String msg;
        public Result result;
    }

    /**
     * Holds the faceId that the verification goes on with.
     */
    public static class Result {
        public String faceId;
    }
}
