package com.jalrelor.turtlenew.entity;

/**
 * The app's settings from the server. paySwtich 2 selects the web buy page; appAayType 1 offers
 * only Alipay, 2 only WeChat; paySwitch "0" turns Google Play off.
 */
public class ConfigBean {
    /**
     * paySwtich (int) and paySwitch (String) are separate keys with different meanings. Keep them
     * apart.
     */
    private int paySwtich;
    private int appAayType;
    private String paySwitch;
    private String payContent;

    public int getPaySwtich() {
        return paySwtich;
    }

    public int getAppAayType() {
        return appAayType;
    }

    public String getPaySwitch() {
        return paySwitch;
    }

    public String getPayContent() {
        return payContent;
    }
}
