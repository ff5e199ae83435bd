package com.webank.facelight.common.utils;

import java.io.File;

/**
 * File helpers of the SDK.
 */
public class FileUtils {

    /**
     * Deletes the file at the path, if there is one; false when nothing was deleted.
     */
    public static boolean deleteFile(String path) {
        // A null path returns false without touching the file system.
        return path != null && new File(path).delete();
    }
}
