/*
 * Plain mutable holder for order, business, mobile, ID card, name and user identifiers. Every
 * field starts null, and each setter stores its argument as given, with no checks or trimming. A
 * SessionInfo carries one of these as its extra.
 */
package com.webank.facelight.login.model;

public class ParamInfo {


    private String orderNo;
    private String bizNo;
    private String mobile ;
    private String idCard ;
    private String name ;
    private String userId ;






    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getBizNo() {
        return bizNo;
    }
    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }





}
