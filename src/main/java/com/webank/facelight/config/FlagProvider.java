/*
 * Read-only interface exposing three boolean switches: liveness, face check and sound.
 */
package com.webank.facelight.config;

public interface FlagProvider {

    boolean isLivenessEnabled();

    boolean isFaceCheckEnabled();

    boolean isSoundEnabled();
}
