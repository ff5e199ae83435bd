package com.webank.facelight.login.model;

/**
 * Why a login or a verification failed: the error domain, its code, a short description for the
 * user and the detailed reason.
 */
public class ErrorInfo {
    private String domain;
    private String code;
    private String desc;
    private String reason;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * setDescription writes the field that getDesc returns.
     */
    public void setDescription(String desc) {
        this.desc = desc;
    }

    /**
     * setMessage writes the field that getReason returns.
     */
    public void setMessage(String reason) {
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "ErrorInfo{domain='" + domain + "', code='" + code + "', desc='" + desc + "', reason='" + reason + "'}";
    }
}
