/*
 * Binds UseRecordFragment's list container, empty-state container, record RecyclerView and
 * SmartRefreshLayout by id in the constructor, failing at once if any view is missing or of
 * another type. unbind nulls the same four fields. No click listeners are set, so there is nothing
 * else to detach.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseRecordFragment_ViewBinding implements Unbinder {
    private UseRecordFragment target;

    @UiThread
    public UseRecordFragment_ViewBinding(UseRecordFragment target, View source) {
        this.target = target;

        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mListLayout'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.mUseRecordView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mUseRecordView'", RecyclerView.class);
        target.mRereshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRereshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseRecordFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws here instead
        // of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
        target.mEmptyLayout = null;
        target.mUseRecordView = null;
        target.mRereshLayout = null;
    }
}
