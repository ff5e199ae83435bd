/*
 * Supplies extra key-value data to the crash reporter at crash time by reading the app's own
 * manifest meta-data and returning the entries whose key has the wb_version_ prefix.
 */
package com.webank.facelight.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.bugly.webank.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

// 崩溃时附带 wb_version_ 开头的 meta-data 信息
final class CrashMetaCallback extends CrashReport.CrashHandleCallback {
    final Context context;

    CrashMetaCallback(Context ctx) {
        super();
        this.context = ctx;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        Map<String, String> ret = new HashMap<>();
        try {

            Bundle bd = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data: nothing is added.
            if (bd == null) {
                return ret;
            }
            for (String key: bd.keySet()) {
                if (key != null
                        && key.startsWith("wb_version_")) {
                    // Bundle.getString yields null for a value that is not a string, so such keys
                    // map to null.
                    ret.put(key, bd.getString(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
