package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * The home screen's ads, from the start data: the buy screen's top ad, and the line list's ad as a
 * JSON string (img, is_active, ad_title, ad_url).
 */
public class HomeInitBean implements Serializable {
    /**
     * homeAd1 is the buy screen's top ad. It is null when the start data has none.
     */
    private HomeAd homeAd1;
    private HomeListAd homeListAd;

    public HomeAd getHomeAd1() {
        return homeAd1;
    }

    public HomeListAd getHomeListAd() {
        return homeListAd;
    }

    public static class HomeAd implements Serializable {
        private String imgUrl;
        /**
         * A boolean here, while AdNewsBean.Foot holds isClose as a string.
         */
        private boolean isClose;
        private String isActive;
        private String jumpTitle;
        private String jumpUrl;
        private String adType;

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean getIsClose() {
            return isClose;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getJumpTitle() {
            return jumpTitle;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getAdType() {
            return adType;
        }
    }

    public static class HomeListAd implements Serializable {
        /**
         * Raw JSON text that must be parsed on its own. Its keys are snake_case (img, is_active,
         * ad_title, ad_url), unlike this class's fields.
         */
        private String line1Data;

        public String getLine1Data() {
            return line1Data;
        }
    }
}
