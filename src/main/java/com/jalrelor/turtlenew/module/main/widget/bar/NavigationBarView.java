package com.jalrelor.turtlenew.module.main.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon over a title, with an optional dot. A tap selects the tab and tells
 * the listener its index.
 */
public class NavigationBarView extends LinearLayout {

    public interface OnBarItemClickListener {
        void onBarItemClick(int index);
    }

    private List<NavigationBarItem> items = new ArrayList<>();
    private OnBarItemClickListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBarItems(List<NavigationBarItem> items) {
        // The list is kept as given, not copied. Later edits to it show only after refreshItem.
        this.items = items;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Because the tab is inflated with no parent, its layout's own root size is dropped
            // and replaced by the params added next.
            View tab = inflate(getContext(), R.layout.item_navigation_bar, null);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 splits the bar evenly. For example, 4 tabs get a quarter each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // refreshItem finds the tab by getChildAt(i), so it must run after addView.
            refreshItem(i);
        }
    }

    public List<NavigationBarItem> getBarItems() {
        return items;
    }

    public void setOnBarItemClickListener(OnBarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * index must be valid in items. Child i must be item i's tab, which setBarItems ensures by
     * adding them in order.
     */
    public void refreshItem(int index) {
        NavigationBarItem item = items.get(index);
        View tab = getChildAt(index);
        ((ImageView) tab.findViewById(R.id.iv_icon)).setImageResource(item.selected ? item.selIconRes : item.norIconRes);
        TextView title = tab.findViewById(R.id.tv_title);
        title.setText(item.title);
        title.setTextColor(item.selected ? item.selColor : item.norColor);
        tab.findViewById(R.id.v_dot).setVisibility(item.showDot ? VISIBLE : GONE);
    }

    /**
     * Tapping the tab that is already selected still redraws all tabs and still calls the
     * listener.
     */
    private void select(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == index;
            refreshItem(i);
        }
        if (listener != null) {
            listener.onBarItemClick(index);
        }
    }
}
