package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the mine tab; its ten entries go to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View viewLlAccount;
    private View viewRlBuyRecord;
    private View viewRlUseRecord;
    private View viewRlCoupon;
    private View viewRlNews;
    private View viewRlInvite;
    private View viewRlPermission;
    private View viewRlAbout;
    private View viewRlScan;
    private View viewTvRenew;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the layout lacks the id, so a missing
        // entry fails at bind time, not on a click.
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
        // Each entry gets its own debounced listener, and all of them call onViewClicked, which
        // chooses the branch by view id. A new entry needs a case there, a field here, and
        // clearing in unbind.
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
        viewLlAccount = view;
        view.setOnClickListener(new MineAccountClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_buy_record, "method 'onViewClicked'");
        viewRlBuyRecord = view;
        view.setOnClickListener(new MineBuyRecordClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_use_record, "method 'onViewClicked'");
        viewRlUseRecord = view;
        view.setOnClickListener(new MineUseRecordClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
        viewRlCoupon = view;
        view.setOnClickListener(new MineCouponClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
        viewRlNews = view;
        view.setOnClickListener(new MineNewsClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
        viewRlInvite = view;
        view.setOnClickListener(new MineInviteClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_permission, "method 'onViewClicked'");
        viewRlPermission = view;
        view.setOnClickListener(new MinePermissionClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        viewRlAbout = view;
        view.setOnClickListener(new MineAboutClick(this, target));
        view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onViewClicked'");
        viewRlScan = view;
        view.setOnClickListener(new MineScanClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_renew, "method 'onViewClicked'");
        viewTvRenew = view;
        view.setOnClickListener(new MineRenewClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no views, so showUser must not run once the fragment is
        // unbound.
        target.mTvUsername = null;
        target.mTvVipTime = null;

        // Clearing each listener ends the view's hold on it, and through it on the fragment.
        viewLlAccount.setOnClickListener(null);
        viewLlAccount = null;
        viewRlBuyRecord.setOnClickListener(null);
        viewRlBuyRecord = null;
        viewRlUseRecord.setOnClickListener(null);
        viewRlUseRecord = null;
        viewRlCoupon.setOnClickListener(null);
        viewRlCoupon = null;
        viewRlNews.setOnClickListener(null);
        viewRlNews = null;
        viewRlInvite.setOnClickListener(null);
        viewRlInvite = null;
        viewRlPermission.setOnClickListener(null);
        viewRlPermission = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
        viewRlScan.setOnClickListener(null);
        viewRlScan = null;
        viewTvRenew.setOnClickListener(null);
        viewTvRenew = null;
    }
}
