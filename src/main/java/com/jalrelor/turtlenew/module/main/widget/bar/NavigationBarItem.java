package com.jalrelor.turtlenew.module.main.widget.bar;

/**
 * One tab of the navigation bar: its title, its icon and title colour when selected or not, and
 * whether a dot marks it.
 */
public class NavigationBarItem {
    final String title;
    final int selIconRes;
    final int norIconRes;
    final int selColor;
    final int norColor;
    /**
     * selected and showDot are only stored here. Changing them shows nothing until
     * NavigationBarView.refreshItem redraws that tab.
     */
    boolean selected;
    boolean showDot;
    String iconPrefix;

    public NavigationBarItem(String title, int selIconRes, int norIconRes, int selColor, int norColor) {
        this.title = title;
        this.selIconRes = selIconRes;
        this.norIconRes = norIconRes;
        this.selColor = selColor;
        this.norColor = norColor;
    }

    /**
     * This does not clear the other tabs, so two could be marked selected.
     * NavigationBarView.select keeps just one.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    /**
     * The name its icons start with, such as "icon_home_".
     */
    public void setIconPrefix(String iconPrefix) {
        this.iconPrefix = iconPrefix;
    }
}
