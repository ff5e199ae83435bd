/*
 * Single-method callback interface through which implementers receive a cancel notification.
 */
package com.webank.facelight.callback;

public interface CancelCallback {

    void notifyCancel();

}
