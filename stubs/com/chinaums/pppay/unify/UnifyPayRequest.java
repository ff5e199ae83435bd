// Stand-in for the chinaums UnifyPay SDK (com.chinaums.pppay), a payment service not rebuilt here.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "01";

    public String payChannel;
    public String payData;
}
