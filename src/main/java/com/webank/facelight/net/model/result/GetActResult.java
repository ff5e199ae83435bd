package com.webank.facelight.net.model.result;

/**
 * The live settings once decrypted: the action to do and the colours to reflect.
 */
public class GetActResult {
    public String code;
    public String msg;
    public String activeType;
    public String colorData;
}
