// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which is not served.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A row click, handed on by an adapter's OnItemClickListener.
 */
public abstract class OnItemClickListener {
    /**
     * Unlike the library's class, this is no item touch listener, so addOnItemTouchListener cannot
     * take it.
     */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
