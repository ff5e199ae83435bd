/*
 * Hosts one profile-area screen, chosen by a Screen value carried in its launch Intent. Callers
 * build the Intent with a createIntent overload. parseIntentData reads the same extra keys back
 * into fields, and createFragment then maps the Screen to a new fragment, passing the order record
 * for order detail. Finishing can relaunch the main activity, and activity results are forwarded
 * to a fragment tagged google_pay.
 */
package com.jalrelor.turtlenew.module.general.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.entity.PayRecordBean;
import com.jalrelor.turtlenew.module.account.fragment.AccountSettingFragment;
import com.jalrelor.turtlenew.module.account.fragment.EmailBindFragment;
import com.jalrelor.turtlenew.module.account.fragment.PwdResetFragment;
import com.jalrelor.turtlenew.module.coupon.fragment.CouponSwitchFragment;
import com.jalrelor.turtlenew.module.general.fragment.AboutFragment;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.main.fragment.BuyFragment;
import com.jalrelor.turtlenew.module.main.fragment.BuyWebFragment;
import com.jalrelor.turtlenew.module.main.fragment.ShareFragment;
import com.jalrelor.turtlenew.module.speed.fragment.SpeedTypeFragment;
import com.jalrelor.turtlenew.module.speed.fragment.LineListFragment;
import com.jalrelor.turtlenew.module.user.fragment.NewsRecordFragment;
import com.jalrelor.turtlenew.module.user.fragment.PayRecordDetailFragment;
import com.jalrelor.turtlenew.module.user.fragment.PayRecordFragment;
import com.jalrelor.turtlenew.module.user.fragment.PermissionFragment;
import com.jalrelor.turtlenew.module.user.fragment.UseRecordFragment;
import com.jalrelor.turtlenew.navigation.Screen;

public class ProfileCommonActivity extends BaseCommonActivity {

  private Screen contentType;
  /**
   * The empty default is replaced in parseIntentData, where getStringExtra gives null if the
   * Intent lacks package_sn.
   */
  private String packageSn = "";
  private String couponType;
  /**
   * The coupon and order fields stay null unless their extras are present.
   */
  private CouponBean couponBean;
  private PayRecordBean orderDetail;

  public static Intent createIntent(Context context, Screen contentType) {
    Intent intent = new Intent(context, ProfileCommonActivity.class);
    intent.putExtra("content_type", contentType);
    return intent;
  }

  /**
   * The order record goes in as a Serializable extra and comes back through getSerializableExtra
   * under order_detail.
   */
  public static Intent createIntent(Context context, Screen contentType, PayRecordBean orderDetail) {
    Intent intent = new Intent(context, ProfileCommonActivity.class);
    intent.putExtra("content_type", contentType);
    intent.putExtra("order_detail", orderDetail);
    return intent;
  }

  public static Intent createIntent(Context context, Screen contentType, String packageSn,
      String type) {
    Intent intent = new Intent(context, ProfileCommonActivity.class);
    intent.putExtra("content_type", contentType);
    intent.putExtra("package_sn", packageSn);
    intent.putExtra("type", type);
    return intent;
  }

  /**
   * The package sn is taken from the coupon itself, so couponBean must be non-null. The whole
   * coupon is also stored under coupon_bean.
   */
  public static Intent createIntent(Activity activity, Screen contentType, String type,
      CouponBean couponBean) {
    Intent intent = new Intent(activity, ProfileCommonActivity.class);
    intent.putExtra("content_type", contentType);
    intent.putExtra("package_sn", couponBean.getPackSn());
    intent.putExtra("type", type);
    intent.putExtra("coupon_bean", couponBean);
    return intent;
  }

  @Override
  protected boolean parseIntentData(Bundle savedInstanceState) {
    contentType = (Screen) getIntent().getSerializableExtra("content_type");
    packageSn = getIntent().getStringExtra("package_sn");
    couponType = getIntent().getStringExtra("type");

    if (getIntent().hasExtra("coupon_bean")) {
      couponBean = (CouponBean) getIntent().getSerializableExtra("coupon_bean");
    }

    if (getIntent().hasExtra("order_detail")){
      orderDetail = (PayRecordBean)getIntent().getSerializableExtra("order_detail");
    }

    return true;
  }

  @Override
  protected BaseFragment createFragment() {
    BaseFragment fragment;

    switch (contentType) {
      case PERMISSION:
        fragment = PermissionFragment.newInstance();
        break;
      case SPEED_TYPE:
        fragment = SpeedTypeFragment.newInstance();
        break;
      case ACCOUNT_INFO:
        fragment = AccountSettingFragment.newInstance();
        break;
      case BUY_RECORD:
        fragment = PayRecordFragment.newInstance();
        break;
      case USE_RECORD:
        fragment = UseRecordFragment.newInstance();
        break;
      case ABOUT:
        fragment = AboutFragment.newInstance();
        break;
      case SPEED_LINE:
        fragment = LineListFragment.newInstance();
        break;
      case FORGET_PASSWORD:
        fragment = PwdResetFragment.newInstance();
        break;
      case NEWS:
        fragment = NewsRecordFragment.newInstance();
        break;
      case PAY_PACKAGE:
        // A pay switch value of 2 selects the web purchase fragment, created with its back flag
        // set. Any other value selects the native purchase fragment.
        if (AppConfig.getInstance().getConfig().getPaySwtich() == 2) {
          fragment = BuyWebFragment.newInstanceWithBack(true);
        } else {
          fragment = BuyFragment.newDefaultInstance();
        }
        break;
      case INVITATION_CODE:
        fragment = ShareFragment.newInstance();
        break;
      case COUPON:
        fragment = CouponSwitchFragment.newInstance();
        break;
      case BIND_EMAIL:
        fragment = EmailBindFragment.newInstance();
        break;
      case ORDER_DETAIL:
        // orderDetail is null here unless the Intent was built with the order-detail overload.
        fragment = PayRecordDetailFragment.newInstance(orderDetail);
        break;
      default:
        fragment = null;
        break;
    }
    return fragment;
  }

  @Override
  public void finish() {
    LogUtils.e("finish");
    super.finish();
    if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivityV2.class)) {
      if (UserSession.getInstance().isLoggedIn()) {
        startActivity(new Intent(this, MainActivityV2.class));
      }
    }
  }

  //谷歌支付需要的回调
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result, whatever its request code, is passed on to the fragment found under the
    // google_pay tag. Nothing happens when no such fragment is attached.
    super.onActivityResult(requestCode, resultCode, data);
    Fragment f = getSupportFragmentManager().findFragmentByTag("google_pay");
    if (f != null) {
      f.onActivityResult(requestCode, resultCode, data);
    }
  }
}
