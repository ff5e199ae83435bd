package com.jalrelor.turtlenew.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.UseRecordBean;
import com.jalrelor.turtlenew.module.user.adapter.UseRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's connections, a page at a time, newest first.
 */
public class UseRecordFragment extends BaseTitleFragment {
    LinearLayout mListLayout;
    LinearLayout mEmptyLayout;
    RecyclerView mUseRecordView;
    SmartRefreshLayout mRereshLayout;

    /**
     * True until the first refresh answer, success or failure. The refresh callback then hides the
     * loading that lazyLoad showed.
     */
    boolean mFirstLoad = true;
    /**
     * The last page held in mDataList, counting from 1. It advances only when a load-more page
     * brings items.
     */
    int mPage = 1;
    /**
     * The adapter was given this list, so callbacks change it in place and notify rather than
     * replace it.
     */
    List<UseRecordBean> mDataList = new ArrayList<>();
    UseRecordAdapter mAdapter;

    public static UseRecordFragment newInstance() {
        return new UseRecordFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_use_record);
        mAdapter = new UseRecordAdapter(mDataList);
        mUseRecordView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUseRecordView.setAdapter(mAdapter);
        mRereshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRereshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
    }

    @Override
    protected void lazyLoad() {
        showLoading(true);
        refreshData();
    }

    /**
     * Goes back to page 1. The callback replaces the list rather than appending to it.
     */
    void refreshData() {
        mPage = 1;
        ApiClient.getUseRecords(mPage, new UseRecordRefreshCallback(this), this);
    }

    /**
     * Asks for the page after mPage without moving mPage. A failed or empty answer leaves the next
     * try on the same page.
     */
    void loadMoreData() {
        ApiClient.getUseRecords(mPage + 1, new UseRecordLoadMoreCallback(this), this);
    }

    /**
     * Exactly one of the two layouts is visible: the empty one when no records are held.
     */
    void updateEmptyView() {
        mEmptyLayout.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        mListLayout.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
