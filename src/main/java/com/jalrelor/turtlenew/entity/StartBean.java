package com.jalrelor.turtlenew.entity;

import java.util.ArrayList;

/**
 * What the app loads at start: its addresses, the home ads, the buy screen's foot ads and the
 * lines to connect to.
 */
public class StartBean {
    /**
     * Each part is null when the start data lacks it.
     */
    private InitBean initBean;
    private HomeInitBean homeInitBean;
    private AdNewsBean adNewsBean;
    /**
     * An ArrayList of Serializable LineBean, so the list can go into a Bundle as is.
     */
    private ArrayList<LineBean> lines;

    public InitBean getInitBean() {
        return initBean;
    }

    public HomeInitBean getHomeInitBean() {
        return homeInitBean;
    }

    public AdNewsBean getAdNewsBean() {
        return adNewsBean;
    }

    public ArrayList<LineBean> getLines() {
        return lines;
    }
}
