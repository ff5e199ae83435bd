/*
 * Ad card whose constructors inflate view_ad, bind its four child views and hide the card.
 * setAdData stores an AdChildBean and the page name, fills image, title and subtitle, and shows
 * the card only when isShow is "1". A tap on the background image then passes the stored link
 * fields, the page name and "ad_click" to Navigator. onViewClicked reads the stored bean, so
 * setAdData must run before any click.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.AdChildBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.util.ImageUtils;

public class AdView extends ConstraintLayout {

   @BindView(R.id.iv_bg) ImageView mIvBg;
   @BindView(R.id.iv_img) ImageView mIvImg;
   @BindView(R.id.tv_title) TextView mTvTitle;
   @BindView(R.id.tv_sub_title) TextView mTvSubTitle;
   private AdChildBean adBean;
   private String     pageName = "";

   public AdView(Context context) {
      super(context);
      initView();
   }

   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
   }

   public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView();
   }

   /**
    * Hook called from every constructor so a subclass can swap the layout; it runs before any
    * subclass field initializers.
    */
   protected void initView() {
      View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ad, this);
      ButterKnife.bind(view);
      setVisibility(GONE);
   }

   @OnClick(R.id.iv_bg)
   public void onViewClicked() {
      // The context is cast to Activity, so the card must be inflated with an Activity context.
      Navigator.openLinkWithParams((Activity) getContext(),
                                   adBean.getIsActive(),
                                   adBean.getJumpTitle(),
                                   adBean.getJumpUrl(),
                                   pageName,
                                   "ad_click",
                                   adBean.getBtnShow(),
                                   adBean.getBtnName(),
                                   adBean.getBtnUrl()
          );
   }

   public void setAdData(AdChildBean data, String pageName) {
      this.adBean = data;
      this.pageName = pageName;
      ImageUtils.loadImage(mIvImg, data.getImg());
      mTvTitle.setText(data.getTextHead());
      mTvSubTitle.setText(data.getText1());
      // Comparing against the constant first means a null isShow hides the card instead of
      // throwing.
      if ("1".equals(data.getIsShow())) {
         setVisibility(VISIBLE);
      } else {
         setVisibility(GONE);
      }
   }
}
