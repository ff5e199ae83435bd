/*
 * Runnable that, when run, passes the ConfigCallback given at construction, unchanged, to
 * configureInternal on the stored WeCamera.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.callback.ConfigCallback;

class ConfigureCameraTask implements Runnable {
    final WeCamera weCamera;
    final ConfigCallback parameters;

    ConfigureCameraTask(WeCamera weCamera, final ConfigCallback parameters) {
        this.weCamera = weCamera;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        weCamera.configureInternal(parameters);
    }
}
