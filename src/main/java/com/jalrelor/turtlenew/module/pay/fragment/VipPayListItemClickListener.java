/*
 * Handles a tap on a row of VipPayListFragment's pay list. It makes that bean the sole default,
 * stores it as selectedBean with type "vip_type", and refreshes the coupon-count label. It then
 * clears any coupon chosen on the bean, posts the bean on EventBus, redraws the list and empties
 * couponSn.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayBean;

import org.greenrobot.eventbus.EventBus;

class VipPayListItemClickListener extends OnItemClickListener
{
    final VipPayListFragment fragment;

    VipPayListItemClickListener( final VipPayListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick( BaseQuickAdapter adapter, View view, int position )
    {
        // All flags are reset before the tapped bean is flagged, leaving exactly one bean marked
        // "true".
        for ( PayBean payBean : fragment.payBeans )
        {
            payBean.setmDefault( "" );
        }
        // position is used as an index into payBeans, so the adapter's rows must line up one to
        // one with that list.
        fragment.payBeans.get( position )
                         .setmDefault( "true" );
        fragment.selectedBean = fragment.payBeans.get( position );
        fragment.selectedBean.setType( "vip_type" );
        // Count "0" shows "暂无可用"; any other value, such as "1", shows "1张可用".
        if ( fragment.selectedBean.getCouponNum()
                                  .equals( "0" ) )
        {
            fragment.mTvCouponNum.setTextColor( fragment.getResources()
                                                        .getColor( R.color.color_b3b3b3 ) );
            fragment.mTvCouponNum.setText( "暂无可用" );
        } else
        {
            fragment.mTvCouponNum.setTextColor( fragment.getResources()
                                                        .getColor( R.color.color_ff4f00 ) );
            fragment.mTvCouponNum.setText( fragment.selectedBean.getCouponNum() + "张可用" );
        }
        //取消选中优惠券
        fragment.selectedBean.setCouponBean( null );
        EventBus.getDefault()
           .post( fragment.selectedBean );
        fragment.adapter.notifyDataSetChanged();
        //更新列表后初始化couponSn为空
        fragment.couponSn = "";
    }

}
