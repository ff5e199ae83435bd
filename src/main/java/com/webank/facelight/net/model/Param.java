package com.webank.facelight.net.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of the current verification that every request to the face services carries: who
 * asks (app, user, order, face id), from which device, how to compare, and the session's token.
 */
public class Param {
    /**
     * All values are static, so the process holds one verification's values at a time.
     */
    private static String appId;
    private static String orderNo;
    private static String userId;
    private static String version;
    private static String faceId;
    private static String imei;
    private static String deviceInfo;
    private static String compareMode;
    private static String gradeCompareType;
    private static String csrfToken;
    /**
     * This starts as an empty string, not null, because appendBlinkInfo concatenates onto it.
     */
    private static String blinkInfo = "";
    private static String rolateInfo;

    public static void setAppId(String value) {
        appId = value;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setOrderNo(String value) {
        orderNo = value;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setUserId(String value) {
        userId = value;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setVersion(String value) {
        version = value;
    }

    public static String getVersion() {
        return version;
    }

    public static void setFaceId(String value) {
        faceId = value;
    }

    public static String getFaceId() {
        return faceId;
    }

    public static void setImei(String value) {
        imei = value;
    }

    public static void setDeviceInfo(String value) {
        deviceInfo = value;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setCompareMode(String value) {
        compareMode = value;
    }

    public static String getCompareMode() {
        return compareMode;
    }

    public static void setGradeCompareType(String value) {
        gradeCompareType = value;
    }

    public static String getGradeCompareType() {
        return gradeCompareType;
    }

    public static void setCsrfToken(String value) {
        csrfToken = value;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    /**
     * Adds the caller's close-eyes choice ("1" or "0") to what the compare request reports.
     */
    public static void appendBlinkInfo(String value) {
        // The value grows on every call and nothing in this class resets it. For example, "1" then
        // "0" gives "10".
        blinkInfo = blinkInfo + value;
    }

    public static String getBlinkInfo() {
        return blinkInfo;
    }

    public static void setRolateInfo(String value) {
        rolateInfo = value;
    }

    public static String getRolateInfo() {
        return rolateInfo;
    }

    /**
     * What every request after the login sends: the order, its face id and the session's token.
     */
    public static Map<String, String> session() {
        // Each call returns a new map, so a request's extra fields never leak into another
        // request.
        Map<String, String> body = new HashMap<>();
        body.put("appId", appId);
        body.put("orderNo", orderNo);
        body.put("faceId", faceId);
        // This is null until setCsrfToken is called, and HashMap keeps the null value.
        body.put("csrfToken", csrfToken);
        return body;
    }
}
