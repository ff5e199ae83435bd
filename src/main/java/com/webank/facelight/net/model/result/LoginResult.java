package com.webank.facelight.net.model.result;

/**
 * The login's answer once decrypted: the session's settings and its token.
 */
public class LoginResult {
    public String code;
    public String msg;
    public String protocolCorpName;
    public String authProtocolVersion;
    public String testMsg;
    public String needLogReport;
    public String needAuth;
    public String popupWarnSwitch;
    public String activeType;
    public String gradeCompareType;
    public String optimalGradeType;
    public String colorData;
    public String csrfToken;
}
