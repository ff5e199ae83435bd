/*
 * Binds PermissionFragment's views and string resources in the constructor and undoes the view
 * bindings in unbind. Each view is looked up by id through the Utils helpers, which fail if a
 * required view is missing or has the wrong type. Both clickable views get their own
 * PermissionBindingClickListener, and mPermissionTexts is loaded from the context's resources.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

public class PermissionFragment_ViewBinding implements Unbinder {
    private PermissionFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewPermissionWhite;
    private View viewPermissionBackground;

    @UiThread
    public PermissionFragment_ViewBinding(final PermissionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_permission_white, "field 'mTvPermissionWhite' and method 'onViewClicked'");
        target.mTvPermissionWhite = Utils.castView(view, R.id.tv_permission_white, "field 'mTvPermissionWhite'", TextView.class);
        viewPermissionWhite = view;
        view.setOnClickListener(new PermissionBindingClickListener(this, target));
        target.mRvPermissionImg = Utils.findRequiredViewAsType(source, R.id.rv_permission_img, "field 'mRvPermissionImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_permission_background, "method 'onViewClicked'");
        viewPermissionBackground = view;
        view.setOnClickListener(new PermissionBindingClickListener(this, target));

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mPermissionTexts = res.getStringArray(R.array.permission_txt);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionFragment target = this.target;
        // target is nulled before anything is cleared, so a second call throws here; unbind may
        // run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPermissionWhite = null;
        target.mRvPermissionImg = null;

        // Only the two views that were given listeners in the constructor need them removed.
        viewPermissionWhite.setOnClickListener(null);
        viewPermissionWhite = null;
        viewPermissionBackground.setOnClickListener(null);
        viewPermissionBackground = null;
    }
}
