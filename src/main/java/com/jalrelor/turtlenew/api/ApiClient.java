package com.jalrelor.turtlenew.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalrelor.turtlenew.AppContext;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's API. Each call posts its parameters as a form, with the session in the "session"
 * header, and tags the request so that OkGo.getInstance().cancelTag(tag) cancels it. The answer,
 * {"code", "msg", "data"}, reaches the callback on the main thread: code 0 as onSuccess, any other
 * as onFail.
 */
public class ApiClient {
    /**
     * A call whose answer carries no data has the type Void: its data is skipped.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            // Void has no value but null.
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            // Consumes whatever the server sent under data, object, array or null, so the reader
            // stays in step with the rest of the answer.
            in.skipValue();
            return null;
        }
    }).create();
    /**
     * Answers arrive on OkHttp's threads; every callback is posted through this handler to the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The server's address: the system property "turtle.api", else the string api_base_url.
     */
    static String baseUrl() {
        // Read on every call, so a change to the property applies from the next request.
        return System.getProperty("turtle.api", AppContext.getInstance().getString(R.string.api_base_url));
    }

    /**
     * params are names and values in turn; a null value is left out.
     */
    static void post(String path, BaseResultCallback<?> callback, Object tag, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // A trailing name without a value is dropped: with three params i stops after 0, and the
        // third is never read.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // A null value drops its pair, so an optional field such as referCode or couponSn is
            // not sent at all.
            if (params[i + 1] != null) {
                form.add(params[i], params[i + 1]);
            }
        }
        // The session header is read from UserSession when the request is built, not when the call
        // was made.
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .header("session", UserSession.getInstance().getSessionId())
                .post(form.build())
                .tag(tag)
                .build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing, so a screen that cancelled its tag gets no
                // callback afterwards.
                if (!call.isCanceled()) {
                    fail(callback, new ApiException(-1, "网络连接失败，请稍后重试"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse<?> answer;
                try {
                    // Parsed into the callback's own T: for CodeLoginCallback that is
                    // ApiResponse<LoginBean>, so data arrives typed.
                    answer = GSON.fromJson(response.body().string(), answerType(callback.getClass()));
                } catch (Exception e) {
                    fail(callback, new ApiException(-1, "服务器错误(" + response.code() + ")"));
                    return;
                } finally {
                    // Closed on every path, whether reading or parsing failed or not.
                    response.close();
                }
                // Code 0 is the only success; any other code fails with the server's msg.
                if (answer.code == 0) {
                    succeed(callback, answer);
                } else {
                    fail(callback, new ApiException(answer.code, answer.msg));
                }
            }
        });
    }

    /**
     * The T of the BaseResultCallback that callbackClass extends.
     */
    private static Type answerType(Class<?> callbackClass) {
        // Takes the first type argument of the nearest superclass written with a concrete one. A
        // class extending CodeLoginCallback without type arguments walks one step up and gets
        // ApiResponse<LoginBean> too.
        Type type = callbackClass.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getActualTypeArguments()[0] instanceof TypeVariable) {
            callbackClass = callbackClass.getSuperclass();
            type = callbackClass.getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> void succeed(BaseResultCallback<T> callback, Object answer) {
        // Unchecked, but answer was parsed as this callback's T, so the types agree.
        MAIN.post(() -> callback.onSuccess((T) answer));
    }

    private static void fail(BaseResultCallback<?> callback, ApiException e) {
        MAIN.post(() -> callback.onFail(e));
    }

    public static void register(String username, String accountId, String password, String referCode, BaseResultCallback<?> callback, Object tag) {
        // referCode may be null and is then left out of the form.
        post("/api/account/register", callback, tag, "username", username, "account", accountId, "password", password, "referCode", referCode);
    }

    public static void login(String accountId, String password, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/login", callback, tag, "account", accountId, "password", password);
    }

    public static void loginWithCode(String phone, String code, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/login_code", callback, tag, "account", phone, "code", code);
    }

    public static void loginWithThirdParty(String uid, String origin, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/login_third", callback, tag, "uid", uid, "origin", origin);
    }

    public static void refreshSession(String session, BaseResultCallback<?> callback, Object tag) {
        // The session goes twice: the current one in the header, and the one to renew in the form.
        post("/api/account/refresh_session", callback, tag, "session", session);
    }

    public static void sendVerifyCode(String accountId, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/send_code", callback, tag, "account", accountId);
    }

    public static void logout(BaseResultCallback<?> callback, Object tag) {
        // No form fields; the session header alone names who logs out.
        post("/api/account/logout", callback, tag);
    }

    public static void resetPassword(String accountId, String password, String verifyCode, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/reset_password", callback, tag, "account", accountId, "password", password, "code", verifyCode);
    }

    public static void verifyAndRegister(String verifyCode, String accountId, String password, String referCode, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/verify_register", callback, tag, "code", verifyCode, "account", accountId, "password", password, "referCode", referCode);
    }

    public static void loginByQrCode(String qrcode, BaseResultCallback<?> callback, Object tag) {
        post("/api/account/login_qrcode", callback, tag, "qrcode", qrcode);
    }

    public static void getAccessToken(BaseResultCallback<?> callback, Object tag) {
        post("/api/user/access_token", callback, tag);
    }

    public static void pushIdCard(String name, String idCard, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/push_idcard", callback, tag, "name", name, "idCard", idCard);
    }

    public static void getExpireInfo(BaseResultCallback<?> callback, Object tag) {
        post("/api/user/expire", callback, tag);
    }

    public static void getVipInfo(BaseResultCallback<?> callback, Object tag) {
        post("/api/user/vip_info", callback, tag);
    }

    public static void checkExpiry(BaseResultCallback<?> callback, Object tag) {
        post("/api/user/expire_confirm", callback, tag);
    }

    public static void sendEmailCode(String email, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/send_email_code", callback, tag, "email", email);
    }

    public static void bindEmail(String email, String code, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/bind_email", callback, tag, "email", email, "code", code);
    }

    public static void sendPhoneCode(String phone, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/send_phone_code", callback, tag, "phone", phone);
    }

    public static void bindPhone(String phone, String code, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/bind_phone", callback, tag, "phone", phone, "code", code);
    }

    public static void requestShareInfo(BaseResultCallback<?> callback, Object tag) {
        post("/api/user/share_info", callback, tag);
    }

    public static void getLineConfig(String lineSn, BaseResultCallback<?> callback, Object tag) {
        post("/api/line/config", callback, tag, "sn", lineSn);
    }

    public static void getNewsList(int page, BaseResultCallback<?> callback, Object tag) {
        post("/api/app/news", callback, tag, "page", String.valueOf(page));
    }

    public static void getUseRecords(int page, BaseResultCallback<?> callback, Object tag) {
        post("/api/user/use_records", callback, tag, "page", String.valueOf(page));
    }

    public static void checkVersion(int versionCode, BaseResultCallback<?> callback, Object tag) {
        post("/api/app/version", callback, tag, "versionCode", String.valueOf(versionCode));
    }

    public static void getStartData(BaseResultCallback<?> callback, Object tag) {
        post("/api/app/init", callback, tag);
    }

    public static void getAppConfig(BaseResultCallback<?> callback, Object tag) {
        post("/api/app/config", callback, tag);
    }

    public static void getMembershipTip(BaseResultCallback<?> callback, Object tag) {
        post("/api/app/ad", callback, tag);
    }

    public static void getNotice(BaseResultCallback<?> callback, Object tag) {
        post("/api/app/notice", callback, tag);
    }

    public static void getEverydayActivity(BaseResultCallback<?> callback, Object tag) {
        post("/api/app/activity", callback, tag);
    }
}
