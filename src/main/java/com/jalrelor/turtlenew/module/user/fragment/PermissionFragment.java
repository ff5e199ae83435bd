/*
 * Shows a permission-settings screen with two actions: asking the system to exempt the app from
 * battery optimization, and opening a device-specific auto-start settings screen. On API 23 and
 * later, initView hides the whitelist prompt if the exemption already exists and opens the system
 * request if it does not. It then fills a horizontal RecyclerView with icon and text pairs. Clicks
 * arrive through onViewClicked, and the request's result comes back through onActivityResult,
 * which hides the prompt once the exemption is confirmed.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.PermissionEntity;
import com.jalrelor.turtlenew.module.user.adapter.PermissionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置界面
 */
public class PermissionFragment extends BaseTitleFragment {

    /**
     * Whitelist prompt; it is hidden once the exemption is confirmed, either in initView or in
     * onActivityResult.
     */
    @BindView(R.id.tv_permission_white)
    TextView mTvPermissionWhite;
    @BindView(R.id.rv_permission_img)
    RecyclerView mRvPermissionImg;
    /**
     * Loaded from the permission_txt array by PermissionFragment_ViewBinding; its length sets how
     * many rows initView builds.
     */
    @BindArray(R.array.permission_txt)
    String[] mPermissionTexts;


    private PermissionAdapter mPermissionAdapter;
    /**
     * initView appends to this list without clearing it first.
     */
    private List<PermissionEntity> mPermissionList = new ArrayList<>();

    /**
     * Links the battery-optimization request to its result; onActivityResult ignores any other
     * request code.
     */
    private final int mRequestCode = 101;
    /**
     * Paired by index with mPermissionTexts, so that array must have at most these three entries,
     * or initView throws ArrayIndexOutOfBoundsException.
     */
    private int[] mPermissionIcons = {R.drawable.ic_permission_one, R.drawable.ic_permission_two, R.drawable.ic_permission_three};

    /**
     * 创建实例
     *
     * @return
     */
    public static PermissionFragment newInstance() {
        //参数
        Bundle args = new Bundle();

        //初始化fragment
        PermissionFragment fragment = new PermissionFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        setTitleTextAccent("权限设置");

        //查看是否进行了白名单设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isIgnoringBatteryOptimizations needs API 23, hence the guard; on older systems
            // neither the check nor the request runs, and the prompt stays visible.
            boolean isIg = isIgnoringBatteryOptimizations();
            if (isIg) {
                mTvPermissionWhite.setVisibility(View.GONE);
            } else {
                // If the app is not yet exempt, the system dialog opens straight away during view
                // setup, and the prompt stays visible until onActivityResult confirms the
                // exemption.
                requestIgnoreBatteryOptimization();
            }
        }

        //定义列表数据
        for (int i = 0; i < mPermissionTexts.length; i++) {
            PermissionEntity entity = new PermissionEntity();
            entity.setImg(mPermissionIcons[i]);
            entity.setName(mPermissionTexts[i]);

            mPermissionList.add(entity);
        }

        //初始化适配器
        mPermissionAdapter = new PermissionAdapter(mPermissionList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPermissionImg.setLayoutManager(layoutManager);
        mRvPermissionImg.setAdapter(mPermissionAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_permission_setting;
    }



    /**
     * 功能：处理点击事件
     *
     */
    @OnClick({R.id.tv_permission_white, R.id.tv_permission_background})
    public void onViewClicked(View view) {
        // The two ids are the views the binding wires to PermissionBindingClickListener; the
        // default branch is reached only if another view is routed here.
        switch (view.getId()) {
            case R.id.tv_permission_white:
                requestIgnoreBatteryOptimization();
                break;
            case R.id.tv_permission_background:
                // Any exception from the launch attempts stops here, so the click simply does
                // nothing on an unsupported device.
                try {
                    openAutoStartSettings();
                } catch (Exception e) {
                    // None of the ROM's settings screens tried is installed.
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转各个手机设置界面
     */
    private void openAutoStartSettings() {
        // The checks are separate ifs, not else-ifs, so every matching check runs in turn. An
        // exception that escapes one check's fallbacks skips all later checks and reaches the
        // catch in onViewClicked.
        if (RomUtils.isHuawei()) {
            try {
                // The second component is tried only if starting the first throws; an exception
                // from the second propagates.
                launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            } catch (Exception e) {
                launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            }
        }
        if (RomUtils.isMeizu()) {
            launchPackage("com.meizu.safe");
        }
        if (RomUtils.isOppo()) {
            try {
                // Four packages are tried in order, each only after the previous launch throws; if
                // the last one throws too, the exception leaves the method.
                launchPackage("com.coloros.phonemanager");
            } catch (Exception e1) {
                try {
                    launchPackage("com.oppo.safe");
                } catch (Exception e2) {
                    try {
                        launchPackage("com.coloros.oppoguardelf");
                    } catch (Exception e3) {
                        launchPackage("com.coloros.safecenter");
                    }
                }
            }
        }
        if (RomUtils.isXiaomi()) {
            launchComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        }
        if (RomUtils.isVivo()) {
            launchPackage("com.iqoo.secure");
        }
        if (RomUtils.isSamsung()) {
            try {
                launchPackage("com.samsung.android.sm_cn");
            } catch (Exception e) {
                launchPackage("com.samsung.android.sm");
            }
        }
        if (RomUtils.isSmartisan()) {
            launchPackage("com.smartisanos.security");
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher
     * activity. Callers move on to their next fallback only when this call throws.
     */
    private void launchPackage(@NonNull String packageName) {
        startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * Targets one activity by package and class name. If that activity is not installed,
     * startActivity throws ActivityNotFoundException, which lets a caller's catch try a fallback.
     */
    private void launchComponent(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



    /**
     * 忽略电池优化
     */
    private boolean isIgnoringBatteryOptimizations() {
        // Needs API 23 and an attached fragment, because getActivity() is dereferenced.
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
    }

    private void requestIgnoreBatteryOptimization() {
        // The && short-circuits, so the API 23 check runs only on API 23 and later. An app that is
        // already exempt gets no dialog, and the package: URI names this app as the one to exempt.
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        //判断是否已经加入电池优化白名单，如果没有，弹出加入电池优化的对话框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName())) {
            Intent intent = new Intent();
            String packageName = getActivity().getPackageName();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            // Started from this fragment with mRequestCode, so the result comes back to its
            // onActivityResult, which filters on it.
            startActivityForResult(intent, mRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for mRequestCode are handled; any other code just passes through the super
        // call.
        if (requestCode == mRequestCode) {
            LogUtils.e(resultCode + "12");
            // Even on RESULT_OK the exemption is checked again before the prompt is hidden; any
            // other result code leaves the prompt visible.
            if (resultCode == Activity.RESULT_OK) {
                //-1 表示加入白名单，0表示拒绝了加入白名单
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isIg = isIgnoringBatteryOptimizations();
                    if (isIg) {
                        mTvPermissionWhite.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
