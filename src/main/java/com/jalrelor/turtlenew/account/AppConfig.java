package com.jalrelor.turtlenew.account;

import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.entity.ConfigBean;
import com.jalrelor.turtlenew.listener.OnCompleteListener;

/**
 * The app's settings, loaded from the server, and whether the user agreed to the privacy policy.
 */
public class AppConfig {

    private static final String PRIVACY_AGREED_KEY = "sp_privacy_agreed";

    private static AppConfig instance;

    /**
     * Defaults until the first load answers.
     */
    ConfigBean config = new ConfigBean();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(OnCompleteListener listener) {
        loadConfig(listener);
    }

    /**
     * init and loadConfig send the same single request; listener may be null and hears the answer
     * on the main thread.
     */
    public void loadConfig(OnCompleteListener listener) {
        // This config is the tag, so OkGo.getInstance().cancelTag(this) cancels a pending load.
        ApiClient.getAppConfig(new AppConfigCallback(this, listener), this);
    }

    /**
     * Loads the settings again once the VPN is up, since some servers answer only through it.
     */
    public void onConnected() {
        loadConfig(null);
    }

    public ConfigBean getConfig() {
        return config;
    }

    /**
     * getAppSettings and getSwitchConfig hand out the same object as getConfig.
     */
    public ConfigBean getAppSettings() {
        return config;
    }

    public ConfigBean getSwitchConfig() {
        return config;
    }

    public String getPaySwitch() {
        return config.getPaySwitch();
    }

    public String getPayContent() {
        return config.getPayContent();
    }

    /**
     * False until setPrivacyAgreed(true) has been stored.
     */
    public boolean isPrivacyAgreed() {
        return SPUtils.getInstance().getBoolean(PRIVACY_AGREED_KEY);
    }

    public void setPrivacyAgreed(boolean agreed) {
        SPUtils.getInstance().put(PRIVACY_AGREED_KEY, agreed);
    }
}
