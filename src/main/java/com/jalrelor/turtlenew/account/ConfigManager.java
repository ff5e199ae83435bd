package com.jalrelor.turtlenew.account;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.entity.LineBean;

import java.util.ArrayList;

/**
 * The line to connect to and the split mode: 0 sends every app through the VPN but those
 * disallowed, 1 only the allowed apps (comma-separated package lists).
 */
public class ConfigManager {

    /**
     * The cached lines, the last connected one first; the speed screen starts from it.
     */
    static final String LINE_CACHE_KEY = "video_line";

    private static final String ALLOWED_PACKAGES_KEY = "sp_allowed_packages";
    private static final String DISALLOWED_PACKAGES_KEY = "sp_disallowed_packages";

    private static ConfigManager instance;

    private LineBean selectedLine;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public LineBean getSelectedLine() {
        return selectedLine;
    }

    /**
     * Always answers true; the line stays in memory only, until onConnected caches it.
     */
    public boolean setSelectedLine(LineBean line) {
        selectedLine = line;
        return true;
    }

    /**
     * Every line the server lists speaks the VPN SDK's protocol.
     */
    public boolean isSupported(LineBean line) {
        return true;
    }

    public void onConnected() {
        // With no selected line the cache is left as it was; otherwise it becomes a one-item list
        // with that line.
        if (selectedLine != null) {
            ArrayList<LineBean> lines = new ArrayList<>();
            lines.add(selectedLine);
            CacheDiskUtils.getInstance().put(LINE_CACHE_KEY, lines);
        }
    }

    public int getSpeedMode() {
        // Any speed type other than 1 reads as mode 0, every app through the VPN but the
        // disallowed ones.
        return UserSession.getInstance().getSpeedType() == 1 ? 1 : 0;
    }

    public void setSpeedMode(int mode) {
        UserSession.getInstance().setSpeedType(mode);
    }

    public void setAllowedPackages(String packages) {
        // Stored as given, with no check of the package names.
        SPUtils.getInstance().put(ALLOWED_PACKAGES_KEY, packages);
    }

    /**
     * Comma-separated; "" for none.
     */
    public String getAllowedPackages() {
        return SPUtils.getInstance().getString(ALLOWED_PACKAGES_KEY, "");
    }

    /**
     * Comma-separated; "" for none.
     */
    public String getDisallowedPackages() {
        return SPUtils.getInstance().getString(DISALLOWED_PACKAGES_KEY, "");
    }
}
