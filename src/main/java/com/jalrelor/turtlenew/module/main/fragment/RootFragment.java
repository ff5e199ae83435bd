/*
 * Hosts a three-tab main screen where a bottom NavigationBarView decides which of three child
 * fragments is visible in one container. initView builds the fragment list and the bar items in
 * matching order and adds every fragment to the container hidden. It then shows tab 0 through
 * switchTab, and later bar clicks also go through switchTab, which hides the fragment at
 * currentIndex and shows the chosen one. The fragment registers with EventBus in initView and
 * unregisters in onDestroy, and in between UserBean events toggle a dot on the third tab.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.base.LoadingFragment;
import com.jalrelor.turtlenew.entity.UserBean;
import com.jalrelor.turtlenew.module.main.widget.bar.NavigationBarItem;
import com.jalrelor.turtlenew.module.main.widget.bar.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RootFragment extends LoadingFragment {

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.nbv_view)
    NavigationBarView mNavigationBarView;
    @BindView(R.id.tv_buy_conner)
    TextView mTvBuyConner;

    /**
     * Child fragments in tab order: position i is shown for bar item i, so the list and the bar
     * items must be built in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>(3);

    /**
     * Index of the visible fragment, which switchTab hides before showing another.
     */
    private int currentIndex = 0;


    public static RootFragment newInstance() {
        Bundle args = new Bundle();
        RootFragment fragment = new RootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_root;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroy, so dotShow receives events only between the two
        // calls.
        EventBus.getDefault().register(this);

        fragments.add(SpeedFragment.newInstance());
        // Slot 1 gets BuyWebFragment when the pay switch is 2 and BuyFragment for any other value.
        if (AppConfig.getInstance().getConfig().getPaySwtich() == 2) {
            fragments.add(BuyWebFragment.newDefaultInstance());//加载h5
        } else {
            fragments.add(BuyFragment.newDefaultInstance());//加载native
        }

        fragments.add(MineFragment.newInstance());

        //一个一个的将上面创建好的Fragment加入到FragmentTransaction中
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.add(R.id.fragment_container, fragment);
        }
        // All fragments are added and then hidden in one commit, so each tab keeps its instance
        // and switching only toggles visibility.
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();

        List<NavigationBarItem> items = new ArrayList<>();
        NavigationBarItem item1 = new NavigationBarItem("首页", R.drawable.icon_home_sel, R.drawable.icon_home_nor, 0xFF37FFFA, 0xFFB6B5C2);
        item1.setSelected(true);
        item1.setIconPrefix("icon_home_");
        NavigationBarItem item2 = new NavigationBarItem("购买", R.drawable.icon_meal_sel, R.drawable.icon_meal_nor, 0xFF37FFFA, 0xFFB6B5C2);
        item2.setIconPrefix("icon_meal_");
        NavigationBarItem item3 = new NavigationBarItem("我的", R.drawable.icon_mine_sel, R.drawable.icon_mine_nor, 0xFF37FFFA, 0xFFB6B5C2);
        item3.setIconPrefix("icon_mine_");
        items.add(item1);
        items.add(item2);
        items.add(item3);
        mNavigationBarView.setBarItems(items);
        mNavigationBarView.setOnBarItemClickListener(index -> switchTab(index));
        //默认显示首页
        switchTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dotShow(UserBean bean) {
        List<NavigationBarItem> items = mNavigationBarView.getBarItems();
        // The dot on the third tab shows only when getIsCoupon is exactly "1"; a null value
        // compares false.
        items.get(2).setShowDot("1".equals(bean.getIsCoupon()));
        mNavigationBarView.refreshItem(2);
    }

    /**
     * 切换Tab操作
     *
     * @param index 切换到的下标
     */
    private void switchTab(int index) {

        if (index == 1) {
            mTvBuyConner.setVisibility(View.GONE);
            //记录点击购买Tab的时间，5秒内不重复记录
            refreshClickTime();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hide is queued before show, so when index equals currentIndex, as in the first call with
        // 0, the fragment ends up visible.
        transaction.hide(fragments.get(currentIndex));
        transaction.show(fragments.get(index));
        transaction.commit();

        currentIndex = index;
    }

    public long lastClickTime = 0;

    private void refreshClickTime() {
        long currentTime = System.currentTimeMillis();
        // With lastClickTime at 10000, a call at 13000 leaves it unchanged (gap 3000), while a
        // call at 16000 sets it to 16000.
        if ((currentTime - lastClickTime) < 5000L) {
            return;
        }
        lastClickTime = currentTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
