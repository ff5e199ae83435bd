/*
 * Single-method callback interface through which implementers receive a completion notification.
 */
package com.webank.facelight.callback;

public interface CompleteCallback {

    void notifyComplete();
}
