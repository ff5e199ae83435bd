package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.ParcelBean;
import com.jalrelor.turtlenew.module.coupon.adapter.ParcelAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The redeem codes of the user's gift packs, a page at a time; a code can be copied.
 */
public class ParcelListFragment extends BaseFragment {
    List<ParcelBean> parcelList = new ArrayList<>();
    ParcelAdapter parcelAdapter;
    boolean isFirstLoad = true;
    int page = 1;
    SmartRefreshLayout mRereshLayout;

    public static ParcelListFragment newInstance() {
        return new ParcelListFragment();
    }

    @Override
    protected int getLayoutId() {
        // Shares the coupon list layout, so the same refresh_layout and rv_record ids are found.
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRereshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView list = view.findViewById(R.id.rv_record);
        parcelAdapter = new ParcelAdapter(parcelList);
        // Child clicks, not item clicks, because the adapter registers only the copy and
        // description views.
        parcelAdapter.setOnItemChildClickListener(new ParcelItemChildClickListener(this));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(parcelAdapter);
        mRereshLayout.setOnRefreshListener(new ParcelRefreshListener(this));
        mRereshLayout.setOnLoadMoreListener(new ParcelLoadMoreListener(this));
    }

    @Override
    protected void lazyLoad() {
        showLoading(true);
        refresh();
    }

    /**
     * Resets to page 1 and empties the list before the request, so old rows never mix with the
     * first page.
     */
    void refresh() {
        page = 1;
        parcelList.clear();
        parcelAdapter.notifyDataSetChanged();
        PayApi.getParcelList(page, new ParcelListFirstPageCallback(this), this);
    }

    void loadMore() {
        // Requests whatever page currently holds; only refresh resets it here.
        PayApi.getParcelList(page, new ParcelListNextPageCallback(this), this);
    }

    void finishLoad() {
        mRereshLayout.finishRefresh();
        // A delay of 0 closes the load-more footer at once; both are closed because either gesture
        // may have started the load.
        mRereshLayout.finishLoadMore(0);
    }
}
