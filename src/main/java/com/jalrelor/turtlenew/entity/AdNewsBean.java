package com.jalrelor.turtlenew.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The ads at the foot of the buy screen; code names the page they are shown on.
 */
public class AdNewsBean implements Serializable {
    /**
     * Null when the answer has no foot object, so check it before calling getList.
     */
    private Foot foot;

    public Foot getFoot() {
        return foot;
    }

    public static class Foot implements Serializable {
        /**
         * isClose is a string here, unlike the boolean isClose in HomeInitBean.HomeAd.
         */
        private String isClose;
        private String title;
        private String code;
        /**
         * May be null or empty, so check before showing any ads.
         */
        private List<AdChildBean> list;

        public String getIsClose() {
            return isClose;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public List<AdChildBean> getList() {
            return list;
        }
    }
}
