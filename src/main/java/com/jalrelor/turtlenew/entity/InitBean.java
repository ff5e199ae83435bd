package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * The app's addresses, from the start data.
 */
public class InitBean implements Serializable {
    /**
     * No setters, so both addresses stay as the start data gave them.
     */
    private String clientApiUrl;
    private String payUrl;

    public String getClientApiUrl() {
        return clientApiUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
