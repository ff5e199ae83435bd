/*
 * Applies a loaded VIP pay list to VipPayListFragment. On success it replaces payBeans, refreshes
 * the list and reveals the pay-text and coupon views. It then re-marks the default entry from sn
 * when one is set and takes the first bean flagged "true" as selectedBean with type "vip_type".
 * Finally it updates the coupon-count label and posts the bean, plus any couponBean, on EventBus.
 * Success and failure both end the first-load state.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.entity.PayListBean;

import org.greenrobot.eventbus.EventBus;

class VipPayListDataCallback extends BaseResultCallback<ApiResponse<PayListBean>>
{
    final VipPayListFragment fragment;

    VipPayListDataCallback( final VipPayListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess( ApiResponse<PayListBean> result )
    {
        // onFirstLoadFinished runs once, on whichever response arrives first; resetting
        // isFirstLoad stops later loads from calling it again.
        if ( fragment.isFirstLoad )
        {
            fragment.onFirstLoadFinished();
            fragment.isFirstLoad = false;
        }

        // Clearing first makes each load replace the list instead of appending to it.
        fragment.payBeans.clear();
        fragment.payBeans.addAll( result.data.getmPayList() );
        fragment.adapter.notifyDataSetChanged();
        fragment.mIvPayText.setVisibility( View.VISIBLE );
        fragment.mRlCoupon.setVisibility( View.VISIBLE );
        LogUtils.e( "Sn:  " + fragment.sn );
        // A remembered sn replaces the server's flags: the bean whose sn matches gets "true" and
        // every other bean gets "". When nothing matches, no bean is flagged.
        if ( ObjectUtils.isNotEmpty( fragment.sn ) )
        {
            for ( int i = 0; i < fragment.payBeans.size(); i++ )
            {
                if ( fragment.payBeans.get( i )
                                      .getSn()
                                      .equals( fragment.sn ) )
                {
                    fragment.payBeans.get( i )
                                     .setmDefault( "true" );
                } else
                {
                    fragment.payBeans.get( i )
                                     .setmDefault( "" );
                }

            }
        }
        for ( PayBean payBean : fragment.payBeans )
        {
            // break keeps only the first flagged bean; if none is flagged, selectedBean and the
            // coupon label stay as they were.
            if ( "true".equals( payBean.getmDefault() ) )
            {
                fragment.selectedBean = payBean;
                fragment.selectedBean.setType( "vip_type" );
                // Count "0" gives "暂无可用" in color_b3b3b3; any other count, for example "4", gives
                // "4张可用" in color_ff4f00.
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
                EventBus.getDefault()
                   .post( fragment.selectedBean );
                // A couponBean already held by the fragment is posted again right after the
                // selected bean.
                if ( ObjectUtils.isNotEmpty( fragment.couponBean ) )
                {
                    EventBus.getDefault()
                       .post( fragment.couponBean );
                }
                break;
            }
        }

    }

    @Override
    public void onFail( ApiException e )
    {
        super.onFail( e );
        if ( fragment.isFirstLoad )
        {
            fragment.onFirstLoadFinished();
            fragment.isFirstLoad = false;
        }
    }
}
