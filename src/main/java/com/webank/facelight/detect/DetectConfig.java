package com.webank.facelight.detect;

/**
 * The detection settings that the caller chooses.
 */
public class DetectConfig {

    /**
     * How the face is checked: GRADE, the graded live check.
     */
    public enum VerifyMode {
        /**
         * GRADE is the only mode.
         */
        GRADE
    }
}
