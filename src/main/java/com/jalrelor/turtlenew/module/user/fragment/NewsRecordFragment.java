package com.jalrelor.turtlenew.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.NewsBean;
import com.jalrelor.turtlenew.module.user.adapter.NewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The news, a page at a time.
 */
public class NewsRecordFragment extends BaseTitleFragment {
    SmartRefreshLayout mRereshLayout;
    boolean mFirstLoad = true;
    int mPage = 1;
    List<NewsBean> mDataList = new ArrayList<>();
    NewsAdapter mAdapter;
    private View mListLayout;
    private View mEmptyLayout;

    public static NewsRecordFragment newInstance() {
        return new NewsRecordFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_news);
        mListLayout = view.findViewById(R.id.ll_list);
        mEmptyLayout = view.findViewById(R.id.ll_empty);
        mRereshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView list = view.findViewById(R.id.rv_record);
        mAdapter = new NewsAdapter(mDataList);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        mRereshLayout.setOnRefreshListener(new NewsRecordRefreshListener(this));
        mRereshLayout.setOnLoadMoreListener(new NewsRecordLoadMoreListener(this));
    }

    @Override
    protected void lazyLoad() {
        // The first load goes through refresh, so it starts at page 1.
        showLoading(true);
        refreshData();
    }

    void refreshData() {
        mPage = 1;
        ApiClient.getNewsList(mPage, new NewsRecordRefreshCallback(this), this);
    }

    void loadMoreData() {
        // Asks for mPage + 1 without advancing mPage. With mPage 2, every call asks for page 3
        // until mPage changes.
        ApiClient.getNewsList(mPage + 1, new NewsRecordLoadMoreCallback(this), this);
    }

    void updateEmptyView() {
        // Exactly one of the list and the empty view is shown, depending on whether mDataList is
        // empty.
        mEmptyLayout.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        mListLayout.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
