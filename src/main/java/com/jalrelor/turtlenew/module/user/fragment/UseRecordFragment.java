package com.jalrelor.turtlenew.module.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The use records. The server keeps none, so the page shows that there are none.
 */
public class UseRecordFragment extends BaseTitleFragment {
    LinearLayout mListLayout;
    LinearLayout mEmptyLayout;
    RecyclerView mUseRecordView;
    SmartRefreshLayout mRereshLayout;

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
        mListLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRereshLayout.setOnRefreshListener(refreshLayout -> mRereshLayout.finishRefresh());
    }
}
