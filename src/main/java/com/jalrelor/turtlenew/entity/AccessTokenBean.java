package com.jalrelor.turtlenew.entity;

/**
 * The token with which the app asks the face service for its sign ticket.
 */
public class AccessTokenBean {
    /**
     * No setter. The token is only what the answer carried.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
