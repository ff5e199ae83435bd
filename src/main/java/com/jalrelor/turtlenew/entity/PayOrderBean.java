package com.jalrelor.turtlenew.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An order to pay, with what each payment app needs: Alipay's signed order, the H5 page, or
 * WeChat's request.
 */
public class PayOrderBean {
    /**
     * Which fields are filled depends on the payment app: alipaySign for Alipay, payUrl for H5,
     * appid through sign for WeChat. The rest may be absent.
     */
    private String orderId;
    private String alipaySign;
    private String payUrl;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * The JSON key is "package", a Java keyword, so Gson maps it onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAlipaySign() {
        return alipaySign;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
