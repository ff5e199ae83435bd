package com.jalrelor.turtlenew.module.speed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.LineBean;
import com.jalrelor.turtlenew.entity.NewLineBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Line groups, each listing its lines: a VIP mark and the chosen mark on each. A tap on a line
 * posts it to the line list; a tap on a group's header highlights the group.
 */
public class LineListAdapter extends BaseQuickAdapter<NewLineBean, BaseViewHolder> {
    /**
     * -1 means no group is highlighted.
     */
    private int selectedPosition = -1;

    public LineListAdapter(List<NewLineBean> data) {
        super(R.layout.item_line_group, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is redrawn, so both the old and the new group update.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLineBean item) {
        // A header tap goes to the adapter's child-click listener. Highlighting happens only when
        // that listener calls setSelectedPosition.
        helper.setText(R.id.tv_group, item.getName()).addOnClickListener(R.id.ll_click);
        helper.getView(R.id.ll_click).setSelected(helper.getAdapterPosition() == selectedPosition);
        LinearLayout lines = helper.getView(R.id.ll_lines);
        // Holders are recycled, so old rows are removed first. Otherwise a group would pile up
        // rows from earlier binds.
        lines.removeAllViews();
        for (LineBean line : item.getLineBeans()) {
            View row = LayoutInflater.from(lines.getContext()).inflate(R.layout.item_line, lines, false);
            ((TextView) row.findViewById(R.id.tv_line_name)).setText(line.getName());
            // Only the string "1" marks a line as VIP. Any other value, null included, hides the
            // mark.
            row.findViewById(R.id.tv_vip).setVisibility("1".equals(line.getIsVip()) ? View.VISIBLE : View.GONE);
            // INVISIBLE, not GONE, keeps the mark's space so names line up whether or not they are
            // chosen.
            row.findViewById(R.id.iv_select).setVisibility(line.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // The tap posts the LineBean itself as an event. Choosing the line is left to the
            // subscribers.
            row.setOnClickListener(v -> EventBus.getDefault().post(line));
            lines.addView(row);
        }
    }
}
