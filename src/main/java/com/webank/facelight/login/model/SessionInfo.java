/*
 * Carries what a verification produced: the success flag, rates, the user image, a signature, risk
 * details, the request parameters in extra and any error. Fields are set one at a time through
 * setters with no validation, and a reader sees whatever was last set.
 */
package com.webank.facelight.login.model;

import com.webank.facelight.net.model.result.RiskInfo;

/**
 * Plain holder for a verification's outcome; success defaults to false and every object field
 * stays null until set, so readers must check errorInfo and extra for null.
 */
public class SessionInfo {
    private boolean success ;
    /**
     * liveRate and similarity are kept as strings, so any numeric comparison needs parsing by the
     * reader.
     */
    private String liveRate ;
    private String orderNo ;
    private String similarity;
    private String userImage ;
    private String sign;
    /**
     * Holds the ParamInfo reference itself, so changes made to that ParamInfo after setExtra show
     * up here too.
     */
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A false result does not by itself explain the failure; the reason is only present if
     * setErrorInfo was called.
     */
    public boolean isSuccess() {
        return success;
    }
    public String getSign() {
        return sign;
    }
    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }
    public String getLiveRate() {
        return liveRate;
    }
    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }
    public String getSimilarity() {
        return similarity;
    }
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
    public String getUserImage() {
        return userImage;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getOrderNo() {
        return orderNo;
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
