/*
 * Handles a tap on a row of PayListFragment's pay list. It makes that bean the only default,
 * stores it as selectedBean with type "OLD_type", and updates the coupon-count label. It then
 * drops any coupon chosen on the bean, posts the bean on EventBus, refreshes the list and resets
 * couponSn.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayBean;

import org.greenrobot.eventbus.EventBus;

class PayListItemClickListener extends OnItemClickListener
{

    final PayListFragment fragment;

    PayListItemClickListener( final PayListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick( BaseQuickAdapter adapter, View view, int position )
    {
        // Every flag is cleared before the tapped one is set, so exactly one bean is flagged
        // "true" afterwards.
        for ( PayBean payBean : fragment.payBeans )
        {
            payBean.setmDefault( "" );
        }
        // position indexes payBeans directly, so the adapter's rows must map one to one onto that
        // list.
        fragment.payBeans.get( position )
                         .setmDefault( "true" );
        fragment.selectedBean = fragment.payBeans.get( position );
        fragment.selectedBean.setType( "OLD_type" );
        // A count of "0" shows "暂无可用"; otherwise, for example "3", the label reads "3张可用".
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
