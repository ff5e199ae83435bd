/*
 * Single-method callback interface through which implementers receive a start notification.
 */
package com.webank.facelight.callback;

public interface StartCallback {

    void notifyStart();

}
