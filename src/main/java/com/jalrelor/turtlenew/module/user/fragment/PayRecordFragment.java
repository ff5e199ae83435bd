package com.jalrelor.turtlenew.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.PayRecordBean;
import com.jalrelor.turtlenew.module.pay.payment.PayManager;
import com.jalrelor.turtlenew.module.user.adapter.PayRecordAdapter;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's purchases, a page at a time. A row opens its detail; an unpaid one can be paid again.
 * Coming back from a payment app reloads the list.
 */
public class PayRecordFragment extends BaseTitleFragment {
    LinearLayout mListLayout;
    LinearLayout mEmptyLayout;
    RecyclerView mRecordView;
    SmartRefreshLayout mRereshLayout;

    boolean mFirstLoad = true;
    int mPage = 1;
    List<PayRecordBean> mDataList = new ArrayList<>();
    PayRecordAdapter mAdapter;
    PayManager mPayHelper;
    /**
     * Set through setPayStarted. The next onResume then reloads the list once.
     */
    private boolean payStarted;

    public static PayRecordFragment newInstance() {
        return new PayRecordFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pay_record;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_buy_record);
        mPayHelper = new PayManager(getActivity(), new PayRecordPayCallback(this));
        mAdapter = new PayRecordAdapter(mDataList);
        mAdapter.setOnItemClickListener(new PayRecordItemClickListener(this));
        mAdapter.setOnItemChildClickListener(new PayRecordItemChildClickListener(this));
        // mRecordView and mRereshLayout come from the view binding, so it must have run before
        // initView.
        mRecordView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecordView.setAdapter(mAdapter);
        mRereshLayout.setOnRefreshListener(new PayRecordRefreshListener(this));
        mRereshLayout.setOnLoadMoreListener(new PayRecordLoadMoreListener(this));
    }

    @Override
    protected void lazyLoad() {
        showLoading(true);
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payStarted) {
            // Cleared before reloading so later resumes do not reload again.
            payStarted = false;
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPayHelper stays null if initView never ran.
        if (mPayHelper != null) {
            mPayHelper.release();
        }
    }

    void setPayStarted(boolean payStarted) {
        this.payStarted = payStarted;
    }

    void refreshData() {
        // Paging starts again from page 1.
        mPage = 1;
        PayApi.getPayRecord(mPage, new PayRecordRefreshCallback(this), this);
    }

    void loadMoreData() {
        // Asks for mPage + 1 without advancing mPage here.
        PayApi.getPayRecord(mPage + 1, new PayRecordLoadMoreCallback(this), this);
    }

    void updateEmptyView() {
        mEmptyLayout.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        mListLayout.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void onViewClicked(View view) {
        // Serves the empty view's buy button. The view passed in is not looked at.
        Navigator.startProfilePage(getActivity(), Screen.PAY_PACKAGE);
    }
}
