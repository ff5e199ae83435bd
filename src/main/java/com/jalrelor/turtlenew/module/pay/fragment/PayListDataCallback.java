/*
 * Applies a loaded pay list to PayListFragment. On success it replaces payBeans, re-marks the
 * default entry from the fragment's sn when one is set, and takes the first bean flagged "true" as
 * selectedBean. It then updates the coupon-count label and posts that bean, plus any couponBean,
 * on EventBus before refreshing and revealing the list views. Success and failure both end the
 * first-load state.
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

class PayListDataCallback extends BaseResultCallback<ApiResponse<PayListBean>>
{
    final PayListFragment fragment;

    PayListDataCallback( final PayListFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess( ApiResponse<PayListBean> data )
    {
        // onFirstLoadFinished runs only for the first response, success or failure; clearing
        // isFirstLoad keeps later refreshes from repeating it.
        if ( fragment.isFirstLoad )
        {
            fragment.onFirstLoadFinished();
            fragment.isFirstLoad = false;
        }
        // Clearing before addAll replaces the list rather than appending, so repeated loads don't
        // duplicate rows.
        fragment.payBeans.clear();
        fragment.payBeans.addAll( data.data.getmPayList() );

        LogUtils.e( "Sn:  " + fragment.sn );
        // A remembered sn overrides the server's flags: with sn "B" over beans A, B and C, only B
        // keeps "true". If no bean matches, none stays flagged.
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
            // The break takes only the first flagged bean; with no flagged bean, selectedBean and
            // the coupon label keep their previous values.
            if ( "true".equals( payBean.getmDefault() ) )
            {
                fragment.selectedBean = payBean;
                fragment.selectedBean.setType( "OLD_type" );
                // A count of "0" shows "暂无可用" in color_b3b3b3; any other count, such as "2", shows
                // "2张可用" in color_ff4f00.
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
                // An existing couponBean is re-posted right after the selected bean on every
                // successful load.
                if ( ObjectUtils.isNotEmpty( fragment.couponBean ) )
                {
                    EventBus.getDefault()
                       .post( fragment.couponBean );
                }
                break;
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.mRlCoupon.setVisibility( View.VISIBLE );
        fragment.mIvPayText.setVisibility( View.VISIBLE );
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
