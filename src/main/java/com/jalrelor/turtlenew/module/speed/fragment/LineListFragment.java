/*
 * Shows a paged list of line groups for the user to pick a line from, with an ad image below it.
 * lazyLoad() fetches page 1 through LineApi. Pull-to-refresh calls loadFirstPage() and load-more
 * calls loadNextPage(); both fill the shared mNewLineBeans list that the adapter reads. A LineBean
 * posted on EventBus reaches selectline(), which checks connection state, VIP status and protocol
 * support, then marks the matching line by serial. Once the line is marked, onLineSelected() saves
 * it to ConfigManager and closes the activity. The EventBus registration made in onCreate() is
 * undone in onDestroy().
 */
package com.jalrelor.turtlenew.module.speed.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.api.LineApi;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.account.ConfigManager;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.entity.LineBean;
import com.jalrelor.turtlenew.entity.LineList;
import com.jalrelor.turtlenew.entity.NewLineBean;
import com.jalrelor.turtlenew.module.speed.adapter.LineListAdapter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.util.VpnStateUtil;
import com.proxy.sosdk.SoState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LineListFragment extends BaseFragment {
    @BindView(R.id.ll_list)
    LinearLayout mListLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.rv_record)
    RecyclerView mLineListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRereshLayout;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;

    private LineListAdapter mLineListAdapter;
    /**
     * List handed to the adapter in setupRecyclerView(). The shown code only clears and refills it
     * in place, so the adapter keeps reading this same instance.
     */
    private List<NewLineBean> mNewLineBeans = new ArrayList<>();
    /**
     * Last page loaded. loadFirstPage() resets it to 1, and it goes up by one only when a later
     * page returns lines.
     */
    private int mPage = 1;

    /**
     * Stays true until the first loadFirstPage() reply, success or failure. The loading view shown
     * in lazyLoad() is therefore hidden once, and later refreshes leave it alone.
     */
    private boolean mFirstLoad = true;
    /**
     * 首页广告和配置
     */
    private HomeInitBean mHomeInitBean;
    /**
     * 首页广告和配置key
     */
    private String mHomeInitBeanKey = "homeInitBean";

    public static LineListFragment newInstance() {
        return new LineListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While registered, selectline() receives LineBean posts on the main thread. The
        // unregister in onDestroy() ends this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.node_selection).setRightIcon(R.drawable.icon_select_line_file, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showHelpFileDialog(getActivity(), "");
            }
        });

        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        showLoading(true);
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Pulling down restarts from page 1 and replaces the groups. Pulling up asks for the page
     * after mPage and appends it.
     */
    private void setupRefreshLayout() {
        mRereshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });

        mRereshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
    }

    private void setupRecyclerView() {
        mLineListAdapter = new LineListAdapter(mNewLineBeans);
        //禁用加载更多
        mLineListAdapter.setEnableLoadMore(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLineListView.setLayoutManager(layoutManager);
        mLineListView.setAdapter(mLineListAdapter);

        // Only taps on the R.id.ll_click child are handled. The adapter marks that position, and
        // the list scrolls so the row stays visible.
        mLineListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_click:
                        mLineListAdapter.setSelectedPosition(position);
                        mLineListView.scrollToPosition(position);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread for each posted LineBean. While connected, connecting or
     * disconnecting, it only shows a message. A line with isVip "1" opens the pay page for a
     * non-VIP user. A protocol ConfigManager rejects gets a toast. Any other line is marked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectline(LineBean lineBean) {
        if (VpnStateUtil.getState() == SoState.CONNECTED || VpnStateUtil.getState() == SoState.CONNECTING || VpnStateUtil.getState() == SoState.DISCONNECTING) {
            //已连接 连接中 断开中时
            showMessage("选择线路请先断开当前连接");

            return;
        }
        if (!UserSession.getInstance().isVip() && "1".equals(lineBean.getIsVip())) {
            openVipPage();
        } else {
            if (!ConfigManager.getInstance().isSupported(lineBean)) {
                ToastUtil.showInfo("不支持的协议");
                return;
            }

            // Sets the mark on every line whose serial equals the chosen one and clears it on all
            // others, across every group. For example, with groups [A1, A2] and [B1], choosing B1
            // leaves only B1 marked.
            for (NewLineBean newLineBean : mNewLineBeans) {
                for (LineBean linebean : newLineBean.getLineBeans()) {
                    if(linebean.getSn().equals(lineBean.getSn())){
                        linebean.setSelect(true);
                    } else {
                        linebean.setSelect(false);
                    }
                }
            }
            // The adapter refresh and onLineSelected() run 400 ms later on the main thread.
            // onLineSelected() reads the marks set above, so the marking must finish before this
            // is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLineListAdapter.notifyDataSetChanged();
                    onLineSelected();
                }
            }, 400);
        }
    }

    /**
     * mPage is reset before the request. After a failed refresh, loadNextPage() therefore asks for
     * page 2.
     */
    private void loadFirstPage() {
        mPage = 1;
        LineApi.getLineList(mPage, 20, new BaseResultCallback<ApiResponse<LineList>>() {
            @Override
            public void onSuccess(ApiResponse<LineList> response) {
                if (mFirstLoad) {
                    hideLoading();
                    mFirstLoad = false;
                }
                // Closes the refresh header after a 2000 ms delay.
                mRereshLayout.finishRefresh(2000);

                LineList lineList = response.data;

                // A missing or empty list keeps the old groups on screen and only updates the
                // empty view. A non-empty list replaces mNewLineBeans in place.
                if (lineList.getLineList() != null && lineList.getLineList().size() != 0) {
                    mNewLineBeans.clear();
                    mNewLineBeans.addAll(lineList.getLineList());

                    LineBean lineBeanBySelect = ConfigManager.getInstance().getSelectedLine();
                    // Restores the mark on the line ConfigManager already holds, since fresh
                    // beans from the server carry no selection.
                    if(! ObjectUtils.isEmpty(lineBeanBySelect)){
                        for (NewLineBean newLineBean : mNewLineBeans) {
                            for (LineBean lineBean : newLineBean.getLineBeans()) {
                                if(lineBean.getSn().equals(lineBeanBySelect.getSn())){
                                    lineBean.setSelect(true);
                                } else {
                                    lineBean.setSelect(false);
                                }
                            }
                        }
                    }
                    mLineListAdapter.notifyDataSetChanged();

                    // Reads the home config from the disk cache under mHomeInitBeanKey. Its
                    // line1Data is a JSON string whose img, is_active, ad_title and ad_url keys
                    // drive the ad. The ad is set up again only when page 1 returns lines.
                    mHomeInitBean = (HomeInitBean) CacheDiskUtils.getInstance().
                            getSerializable(mHomeInitBeanKey);
                    if(ObjectUtils.isNotEmpty(mHomeInitBean.getHomeListAd().getLine1Data())){
                        try {
                            final JSONObject adJson = new JSONObject(mHomeInitBean.getHomeListAd().getLine1Data());
                            // Glide loads the img URL into mIvAd. If line1Data is not valid JSON,
                            // the JSONException is caught and the image and click handler stay as
                            // they were.
                            Glide.with(getActivity()).
                                    load(adJson.optString("img"))
                                    .into(mIvAd);
                            mIvAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // is_active defaults to "0" when missing. The last argument
                                    // labels the ad source for Navigator.openAdLinkWithType.
                                    Navigator.openAdLinkWithType(getActivity(), adJson.optString("is_active", "0"), adJson.optString("ad_title"), adJson.optString("ad_url"), "", "haigui_android_node_ad");
                                }
                            });
                        } catch (JSONException e) {

                        }
                    }
                } else {
                    updateEmptyView();
                }
            }

            @Override
            public void onFail(ApiException error) {
                if (mFirstLoad) {
                    hideLoading();
                    mFirstLoad = false;
                }
                mRereshLayout.finishRefresh(2000);
                updateEmptyView();
            }
        }, this);
    }

    private void loadNextPage() {
        // Requests page mPage + 1 with a page size of 20, the same as loadFirstPage(). A page that
        // brings lines is added to the list and becomes mPage.
        LineApi.getLineList(mPage + 1, 20, new BaseResultCallback<ApiResponse<LineList>>() {
            @Override
            public void onSuccess(ApiResponse<LineList> response) {
                // The load-more footer closes on every reply. mPage advances only when lines come
                // back, so an empty page is requested again on the next pull.
                mRereshLayout.finishLoadMore(2000);
                List<NewLineBean> lines = response.data.getLineList();
                if (lines != null && lines.size() != 0) {
                    mPage += 1;
                    mNewLineBeans.addAll(lines);
                    mLineListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(ApiException error) {
                mRereshLayout.finishLoadMore(2000);
                // A failed later page shows the empty view only when no group is loaded at all.
                updateEmptyView();
            }
        }, this);
    }

    /**
     * Shows the empty layout when mNewLineBeans has no group and the list layout otherwise. Used
     * after a failed request or an empty first page.
     */
    private void updateEmptyView() {
        if (mNewLineBeans.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the marked line as the one to connect to and goes back to the speed screen.
     */
    private void onLineSelected() {
        // Each marked line is passed to setSelectedLine() in list order. If several lines carry
        // the mark, ConfigManager ends up with the last one found.
        for (NewLineBean newLineBean : mNewLineBeans) {
            for (LineBean lineBean : newLineBean.getLineBeans()) {
                if (lineBean.isSelect()) {
                    ConfigManager.getInstance().setSelectedLine(lineBean);
                }
            }
        }
        // getActivity() is null once the fragment is detached, for example if it leaves during the
        // 400 ms delay. In that case nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Opens the profile page on its PAY_PACKAGE screen.
     */
    private void openVipPage() {
        Navigator.startProfilePage(getActivity(), Screen.PAY_PACKAGE);
    }

    private void showMessage(String message) {
        ToastUtil.show(message);
    }
}
