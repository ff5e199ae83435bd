package com.webank.facelight.net.model.result;

import java.io.Serializable;

/**
 * The compare server's view of the device's risk, handed on to the caller with the result.
 */
public class RiskInfo implements Serializable {
    public String deviceInfoLevel;
    public String riskInfoLevel;

    @Override
    public String toString() {
        // Null levels print as null.
        return "RiskInfo{deviceInfoLevel='" + deviceInfoLevel + "', riskInfoLevel='" + riskInfoLevel + "'}";
    }
}
