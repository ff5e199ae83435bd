/*
 * Read-only interface exposing three boolean switches: video, photo and log.
 */
package com.webank.facelight.config;

public interface StatusProvider {

    boolean isVideoEnabled();

    boolean isPhotoEnabled();

    boolean isLogEnabled();

}
