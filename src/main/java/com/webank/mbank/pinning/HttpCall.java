package com.webank.mbank.pinning;

import java.io.IOException;

/**
 * One request sent by HttpClient. Its Callback hears the start, then the answer or the failure,
 * then the end, all on the main thread.
 */
public class HttpCall {

    public enum ErrorType {
        LOCAL, NETWORK, SERVER
    }

    public interface Callback<T> {
        void onStart(HttpCall call);

        void onSuccess(HttpCall call, T response);

        void onFailed(HttpCall call, ErrorType type, int code, String message, IOException e);

        void onFinish();
    }

    private final okhttp3.Call call;

    HttpCall(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
