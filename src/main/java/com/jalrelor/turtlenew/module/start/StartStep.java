package com.jalrelor.turtlenew.module.start;

/**
 * The steps of the start: loading the start data, then renewing a saved session.
 */
public enum StartStep {
    /**
     * Also reported on success when no user is logged in.
     */
    LOAD_DATA,
    REFRESH_SESSION
}
