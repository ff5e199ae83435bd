package com.jalrelor.turtlenew.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.NewsBean;

import java.util.List;

/**
 * News rows: title, text and time.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // item_news must hold tv_name, tv_content and tv_time. The title goes into tv_name.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime());
    }
}
