package com.webank.mbank.pinning;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP client: JSON requests over OkHttp, answers read into the caller's type, callbacks
 * on the main thread. A relative path is joined to the base URL. The system property
 * "webank.server" (scheme, host and port) takes the place of every URL's host, so that the face
 * services can be pointed at a server on this machine.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Builder builder = new Builder();
    private OkHttpClient client = new OkHttpClient();
    private HttpLogConfig logConfig = new HttpLogConfig();
    private String baseUrl = "";

    public Builder builder() {
        return builder;
    }

    public class Builder {
        public Builder setTimeouts(long connect, long read, long write) {
            client = client.newBuilder().connectTimeout(connect, TimeUnit.SECONDS)
                    .readTimeout(read, TimeUnit.SECONDS).writeTimeout(write, TimeUnit.SECONDS).build();
            return this;
        }

        public Builder setLogConfig(HttpLogConfig.Builder logBuilder) {
            logConfig = logBuilder.config;
            client = client.newBuilder().retryOnConnectionFailure(logConfig.retryOnFailure).build();
            return this;
        }

        public Builder setBaseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public HttpClient build() {
            return HttpClient.this;
        }
    }

    public <T> HttpCall get(String url, Class<T> type, HttpCall.Callback<T> callback) {
        return send(new Request.Builder().url(resolve(url)), null, type, callback);
    }

    public <T> HttpCall post(String url, Object body, Class<T> type, HttpCall.Callback<T> callback) {
        String json = GSON.toJson(body);
        return send(new Request.Builder().url(resolve(url)).post(RequestBody.create(JSON, json)), json, type, callback);
    }

    private String resolve(String url) {
        return serverUrl(url.startsWith("http") ? url : baseUrl + url);
    }

    /**
     * The URL with its host replaced by the "webank.server" setting, when there is one.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("webank.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    private <T> HttpCall send(Request.Builder request, String body, Class<T> type, HttpCall.Callback<T> callback) {
        if (!logConfig.gzip) {
            request.header("Accept-Encoding", "identity");
        }
        Request built = request.build();
        log("--> " + built.method() + " " + built.url(), body);
        Call okCall = client.newCall(built);
        HttpCall call = new HttpCall(okCall);
        callback.onStart(call);
        okCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call sent, IOException e) {
                log("<-- " + e, null);
                deliver(() -> callback.onFailed(call, HttpCall.ErrorType.NETWORK, -1, e.toString(), e));
            }

            @Override
            public void onResponse(Call sent, Response response) throws IOException {
                String text = response.body().string();
                log("<-- " + response.code(), text);
                if (!response.isSuccessful()) {
                    deliver(() -> callback.onFailed(call, HttpCall.ErrorType.SERVER, response.code(), response.message(), null));
                    return;
                }
                T answer;
                try {
                    answer = GSON.fromJson(text, type);
                } catch (RuntimeException e) {
                    deliver(() -> callback.onFailed(call, HttpCall.ErrorType.SERVER, response.code(), "bad response: " + e.getMessage(), null));
                    return;
                }
                deliver(() -> callback.onSuccess(call, answer));
            }

            private void deliver(Runnable result) {
                mainHandler.post(() -> {
                    result.run();
                    callback.onFinish();
                });
            }
        });
        return call;
    }

    private void log(String line, String body) {
        if (logConfig.level != HttpLogConfig.Level.BODY) {
            return;
        }
        if (body != null && logConfig.prettyPrint) {
            try {
                body = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(body));
            } catch (RuntimeException notJson) {
                // logged as it came
            }
        }
        String message = body == null ? line : line + " " + body;
        if (logConfig.logger != null) {
            logConfig.logger.log(message);
        } else {
            Log.d("HttpClient", message);
        }
    }
}
