// Stand-in for Bugly's crash reporting (webank's copy), an outside service that is not rebuilt:
// it keeps what the SDK hands it and reports nothing.
package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    static final Map<String, String> data = new HashMap<>();

    public static void setSdkExtraData(Context context, String appId, String version) {
        data.put(appId, version);
    }

    public static void putUserData(Context context, String key, String value) {
        data.put(key, value);
    }

    public static void setUserId(String userId) {
        data.put("userId", userId);
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
        }

        public void setAppChannel(String channel) {
        }

        public void setAppPackageName(String packageName) {
        }

        public void setAppVersion(String version) {
        }
    }

    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
    }
}
