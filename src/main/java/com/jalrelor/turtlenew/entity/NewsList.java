package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of news.
 */
public class NewsList {
    /**
     * Despite the singular name, this holds the whole page's list and may be null.
     */
    private List<NewsBean> newsBean;

    public List<NewsBean> getNewsBean() {
        return newsBean;
    }
}
