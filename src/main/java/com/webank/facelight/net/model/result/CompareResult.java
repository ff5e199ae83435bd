package com.webank.facelight.net.model.result;

/**
 * The compare's result once decrypted: code "0" when the face is the ID's, the reasons when not
 * (";" between them), whether a retry is allowed ("0": no), the result's sign and scores.
 */
public class CompareResult {
    /**
     * Compare this as a string: "0" means a match.
     */
    public String code;
    public String msg;
    public String retry;
    public String sign;
    public String liveRate;
    public String similarity;
    public RiskInfo riskInfo;
}
