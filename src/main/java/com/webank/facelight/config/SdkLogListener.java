package com.webank.facelight.config;

import com.webank.mbank.pinning.HttpLogConfig;
import com.webank.normal.tools.WbLogger;

/**
 * Writes the HTTP client's log lines to the SDK's log (the client logs only while the SDK's
 * logging is on).
 */
class SdkLogListener implements HttpLogConfig.Logger {
    final WbCloudFaceVerifySdk sdk;

    SdkLogListener(WbCloudFaceVerifySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void log(String message) {
        // Every line goes to the debug log under the tag WbHttp.
        WbLogger.debug("WbHttp", message);
    }
}
