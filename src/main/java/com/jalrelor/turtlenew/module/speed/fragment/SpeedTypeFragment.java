package com.jalrelor.turtlenew.module.speed.fragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.ConfigManager;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.module.speed.adapter.AppSelectAdapter;
import com.jalrelor.turtlenew.util.ToastUtil;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The speed mode: global, every app but this one through the VPN, or intelligent, only the apps
 * checked. Leaving the screen keeps the choice.
 */
public class SpeedTypeFragment extends BaseTitleFragment {
    /**
     * Set when a connection found no app chosen for the intelligent mode.
     */
    public static boolean needSelectApps;

    private RadioButton mRbIntelligent;
    private RecyclerView mRvApps;
    /**
     * Package names of the apps chosen for intelligent mode. The set drops duplicates and keeps
     * order. The same set goes to the adapter and is what onPause saves.
     */
    private final Set<String> allowed = new LinkedHashSet<>();

    public static SpeedTypeFragment newInstance() {
        return new SpeedTypeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_speed_type;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_speed_type);
        String saved = ConfigManager.getInstance().getAllowedPackages();
        // An empty string is skipped because "".split(",") gives [""], which would add an empty
        // package name.
        if (!TextUtils.isEmpty(saved)) {
            allowed.addAll(Arrays.asList(saved.split(",")));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Every app with a launcher entry. An app with several such entries appears once per
        // entry.
        List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(launcher, 0);
        mRvApps = view.findViewById(R.id.rv_apps);
        mRvApps.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvApps.setAdapter(new AppSelectAdapter(apps, allowed));
        mRbIntelligent = view.findViewById(R.id.rb_intelligent);
        RadioButton global = view.findViewById(R.id.rb_global);
        // Mode 1 is intelligent and 0 is global. A pending needSelectApps forces intelligent so
        // the list is open.
        boolean intelligent = needSelectApps || ConfigManager.getInstance().getSpeedMode() == 1;
        mRbIntelligent.setChecked(intelligent);
        global.setChecked(!intelligent);
        mRvApps.setVisibility(intelligent ? View.VISIBLE : View.GONE);
        mRbIntelligent.setOnCheckedChangeListener((button, checked) -> mRvApps.setVisibility(checked ? View.VISIBLE : View.GONE));
        if (needSelectApps) {
            ToastUtil.showInfo(getString(R.string.t_select_apps));
            // Cleared after the toast so it shows once.
            needSelectApps = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both are saved even in global mode, so the app list survives a switch back. For example,
        // {"a.b","c.d"} is stored as "a.b,c.d", and an empty set as "", which initView skips.
        ConfigManager.getInstance().setSpeedMode(mRbIntelligent.isChecked() ? 1 : 0);
        ConfigManager.getInstance().setAllowedPackages(TextUtils.join(",", allowed));
    }
}
