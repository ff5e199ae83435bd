/*
 * Keeps NewPayListFragment's payType and price label in step with the pager page the user selects.
 * Page 1 uses the VIP plan from vipBean and vipCoupon, and every other page uses the normal plan
 * from normalBean and normalCoupon. Each branch writes payType first and then shows the plan's
 * price. The coupon's money is subtracted only when the coupon's pack sn equals the plan's sn.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;

class NewPayListPageListener extends ViewPager.SimpleOnPageChangeListener
{
    final NewPayListFragment fragment;

    NewPayListPageListener( final NewPayListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected( int position )
    {
        // Only index 1 counts as the VIP page; position 0 and any other index fall through to the
        // normal branch.
        if ( position == 1 )
        {
            //vip
            fragment.payType = "vip_type";
            // With no plan loaded yet, payType still changes but the price label keeps whatever
            // text it had.
            if ( ObjectUtils.isNotEmpty( fragment.vipBean ) )
            {
                if ( ObjectUtils.isNotEmpty( fragment.vipCoupon ) )
                {
                    if ( fragment.vipCoupon.getPackSn()
                                           .equals( fragment.vipBean.getSn() ) )
                    {
                        // Both strings must parse as whole numbers or Long.valueOf throws
                        // NumberFormatException; for example, price "30" with coupon money "5"
                        // shows "¥ 25".
                        long couponNum = Long.valueOf( fragment.vipBean.getPayPrice() ) -
                                Long.valueOf( fragment.vipCoupon.getMoney() );
                        fragment.mTvPayPrice.setText( "\u00a5 " + couponNum );
                    } else
                    {
                        fragment.mTvPayPrice.setText( "\u00a5 " + fragment.vipBean.getPayPrice() );
                    }
                } else
                {
                    fragment.mTvPayPrice.setText( "\u00a5 " + fragment.vipBean.getPayPrice() );
                }
            }
        } else
        {
            //普通
            fragment.payType = "";
            if ( ObjectUtils.isNotEmpty( fragment.normalBean ) )
            {
                if ( ObjectUtils.isNotEmpty( fragment.normalCoupon ) )
                {
                    if ( fragment.normalCoupon.getPackSn()
                                              .equals( fragment.normalBean.getSn() ) )
                    {
                        long couponNum = Long.valueOf( fragment.normalBean.getPayPrice() ) -
                                Long.valueOf( fragment.normalCoupon.getMoney() );
                        fragment.mTvPayPrice.setText( "\u00a5 " + couponNum );
                    } else
                    {
                        fragment.mTvPayPrice.setText( "\u00a5 " + fragment.normalBean.getPayPrice() );
                    }
                } else
                {
                    fragment.mTvPayPrice.setText( "\u00a5 " + fragment.normalBean.getPayPrice() );
                }
            }
        }
    }
}
