package com.webank.facelight.login.model;

import com.webank.facelight.net.model.result.RiskInfo;

/**
 * Plain holder for a session outcome; loginOk defaults to false and every object field stays null
 * until set, so readers must check errorInfo and extra for null.
 */
public class SessionInfo {
    private boolean loginOk ;
    private String token ;
    private String timestamp ;
    private String nonce;
    private String sign ;
    private String appId;
    private ParamInfo extra ;
    private RiskInfo riskInfo ;
    private ErrorInfo errorInfo ;

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
    public void setExtra(ParamInfo extra) {
        this.extra = extra;
    }
    public void setRiskInfo(RiskInfo riskInfo) {
        this.riskInfo = riskInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Set this together with errorInfo so callers can tell success from failure without inspecting
     * both.
     */
    public void setLoginOk(boolean loginOk) {
        this.loginOk = loginOk;
    }

    public boolean isLoginOk() {
        return loginOk;
    }
    public String getAppId() {
        return appId;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getToken() {
        return token;
    }
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
    public String getNonce() {
        return nonce;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getSign() {
        return sign;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public RiskInfo getRiskInfo() {
        return riskInfo;
    }
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
    public ParamInfo getExtra() {
        return extra;
    }

}
