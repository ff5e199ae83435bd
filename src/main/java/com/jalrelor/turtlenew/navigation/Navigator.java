/*
 * Static entry points that open the app's screens and show its dialogs. Screen launchers build
 * Intents with extras and flags, and some finish the caller. Each dialog helper asks the
 * activity's support FragmentManager for a fragment under a fixed tag, and creates and shows a new
 * DialogFragment only when none is attached. Target codes go through openTarget,
 * openLinkWithParams or openTargetPage: "0" opens a web page, and anything else goes to
 * routeToPage, which maps codes to screens. The only shared state read is the UserSession
 * singleton, for login status and the uid and username.
 */
package com.jalrelor.turtlenew.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.entity.ActivityBean;
import com.jalrelor.turtlenew.entity.CouponBean;
import com.jalrelor.turtlenew.entity.ExpireBean;
import com.jalrelor.turtlenew.entity.GIftPackageShowBean;
import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.entity.PayRecordBean;
import com.jalrelor.turtlenew.entity.ShareInfoBean;
import com.jalrelor.turtlenew.entity.VersionBean;
import com.jalrelor.turtlenew.entity.WebEntity;
import com.jalrelor.turtlenew.entity.WechatSubscriptiBean;
import com.jalrelor.turtlenew.module.account.dialog.DestroyAccountDialog;
import com.jalrelor.turtlenew.module.account.dialog.EverydayActivityDialog;
import com.jalrelor.turtlenew.module.account.dialog.HelpFileDialog;
import com.jalrelor.turtlenew.module.account.dialog.IntelligentFileDialog;
import com.jalrelor.turtlenew.module.account.dialog.NotSufficientFundsDialog;
import com.jalrelor.turtlenew.module.account.dialog.OkCancelDialog;
import com.jalrelor.turtlenew.module.account.dialog.OkCancelWarningDialog;
import com.jalrelor.turtlenew.module.account.dialog.RealNameAuthDialog;
import com.jalrelor.turtlenew.module.account.dialog.RuleFileDialog;
import com.jalrelor.turtlenew.module.account.dialog.TipDialog;
import com.jalrelor.turtlenew.module.account.activity.LoginActivity;
import com.jalrelor.turtlenew.module.coupon.dialog.CouponDialogFragment;
import com.jalrelor.turtlenew.module.general.activity.ProfileCommonActivity;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.main.dialog.ActivityContentDialog;
import com.jalrelor.turtlenew.module.main.dialog.AgreementDialogFragment;
import com.jalrelor.turtlenew.module.main.dialog.ExpireDialog;
import com.jalrelor.turtlenew.module.main.dialog.FirstConnectDialog;
import com.jalrelor.turtlenew.module.main.dialog.NotificationPermissionDialog;
import com.jalrelor.turtlenew.module.main.dialog.ShareDialog;
import com.jalrelor.turtlenew.module.main.dialog.UserTipDialog;
import com.jalrelor.turtlenew.module.main.dialog.WeChatSubscriptiDialog;
import com.jalrelor.turtlenew.module.main.dialog.WechatBindDialog;
import com.jalrelor.turtlenew.module.pay.dialog.GiftPackageFileFragment;
import com.jalrelor.turtlenew.module.pay.dialog.PayCancelDialog;
import com.jalrelor.turtlenew.module.pay.dialog.PayDialog;
import com.jalrelor.turtlenew.module.pay.fragment.PayFailDialogFragment;
import com.jalrelor.turtlenew.module.pay.fragment.PaySuccessDialogFragment;
import com.jalrelor.turtlenew.module.speed.dialog.VipPowerTipDialog;
import com.jalrelor.turtlenew.module.start.GuideActivity;
import com.jalrelor.turtlenew.module.start.LauncherActivity;
import com.jalrelor.turtlenew.module.update.UpdateActivity;
import com.jalrelor.turtlenew.module.web.WebActivity;
import com.jalrelor.turtlenew.module.web.WebShareActivity;
import com.jalrelor.turtlenew.module.web.WxWebViewActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class Navigator {
    /**
     * Keys for Intent extras and fragment tags. Several of them are also the FragmentManager tags
     * for the dialog helpers below, so each key must stay unique among the tags in use.
     */
    public static final String PACKAGE_TYPE_KEY = "package_type";
    public static final String PACKAGE_SN_KEY = "package_sn";
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String APP_SELECT_KEY = "app_select";//应用弹窗
    /**
     * Extra key under which navigateToMainWithData stores the HomeInitBean.
     */
    public static final String HOME_DATA_KEY="home_data";
    //dialog
    public static final String HELP_FILE_KEY = "help_file";//帮助dialog
    public static final String INTELLIGENT_FILE_KEY = "inelligent_file";
    public static final String GIFT_PACKAGE_KEY="gift_package";//礼包dialog
    public static final String RULE_FILE_KEY="rule_file";//规则dialog
    public static final String ADD_COUPON_KEY = "add_coupon";//优惠券
    public static final String PAY_PACKAGE_KEY = "pay_package";//支付套餐
    public static final String GOOGLE_PAY_KEY="google_pay";
    public static final String CONTENT_KEY="content";
    public static final String WEBVIEW_KEY="webview";
    /**
     * Also the tag for PaySuccessDialogFragment in showPayFragment, so any attached fragment
     * tagged "type" stops that dialog from showing.
     */
    public static final String TYPE_KEY = "type";
    public static final String FAIL_KEY="fail";
    public static final String COUPON_BEAN_KEY = "coupon_bean";
    public static final String COUPON_SN_KEY="coupon_sn";
    public static final String ORDER_DETAIL_KEY = "order_detail";
    public static final String USER_TIP_KEY = "user_tip";

    /**
     * findFragmentByTag finds the dialog while it is added, so repeated calls (two quick taps,
     * say) show at most one UserTipDialog. Once that dialog is dismissed, its fragment is removed
     * and the tag is free again.
     */
    public static void showUserTipDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment showUserTipDialog = fm.findFragmentByTag(USER_TIP_KEY);
        if (showUserTipDialog == null) {
            UserTipDialog
                    .newInstance()
                    .show(fm, USER_TIP_KEY);
        }
    }

    /**
     * Opens the url in WebActivity with the current session and account appended as query parameters.
     */
    public static void openWebUrl(Context context, String title, String url) {
        // ObjectUtils.isEmpty is true for null and for "", so neither opens a page.
        if (ObjectUtils.isEmpty(url)) return;
        // The query starts with "?", or goes on with "&" where the url already carries one. The uid
        // and username are appended as they are, without URL encoding.
        WebActivity.start(
                context,
                title,
                url
                        + (url.contains("?") ? "&" : "?")
                        + "session="
                        + UserSession.getInstance().getUid()
                        + "&account="
                        + UserSession.getInstance().getUsername());
    }

    /**
     * WxWebViewActivity.createIntent builds the whole Intent; no flags are added, so the page
     * opens in the caller's task.
     */
    public static void openWxWebView(Activity activity, WebEntity webEntity) {
        activity.startActivity(WxWebViewActivity.createIntent(activity,webEntity));
    }


    /**
     * The url is passed on unchecked; openTarget checks it for emptiness before calling here.
     */
    public static void openWebShare(Context context, String title, String url) {
        WebShareActivity.start(context, title, url);
    }

    /**
     * Used only by openLinkWithParams, which forwards the share title, description and image.
     */
    private static void openWebShareDetailed(Context context, String title, String url,String shareTitle,String shareDesc,String shareImgUrl) {
        WebShareActivity.start(context, title, url,shareTitle,shareDesc,shareImgUrl);
    }
    /**
     * The session is cleared before the login screen starts. NEW_TASK with CLEAR_TASK removes
     * every activity of the current task, so Back from login cannot return to a screen opened
     * while signed in.
     */
    public static void navigateToLogin(Activity activity) {
        UserSession.getInstance().clearSession();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // This has to follow startActivity to apply to that transition; it slides the login screen
        // in from the bottom.
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    public static void navigateToMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivityV2.class));
        // Finishing the caller takes it off the back stack, so Back from main does not return to
        // it.
        activity.finish();
        // (0, 0) turns off the transition animation.
        activity.overridePendingTransition(0, 0);
    }

    public static void navigateToMainWithData(Activity activity, HomeInitBean data) {
        Intent intent = new Intent(activity,MainActivityV2.class);
        // The extra is set only when data passes ObjectUtils.isNotEmpty, so a null HomeInitBean
        // leaves HOME_DATA_KEY absent from the Intent.
        if (ObjectUtils.isNotEmpty(data)) {
            intent.putExtra(HOME_DATA_KEY,data);
        }
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }


    public static void startProfilePage(Context context, Screen screen) {
        Intent intent = ProfileCommonActivity.createIntent(context, screen);
        // NEW_TASK lets a non-Activity Context start the screen; routeToPage relies on this, since
        // it takes a plain Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 数据展示
     */
    public static void startProfilePageWithRecord(Context context,Screen screen,PayRecordBean recordBean){
        // Works as startProfilePage, except that the PayRecordBean also goes to createIntent.
        Intent intent = ProfileCommonActivity.createIntent(context,screen,recordBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startProfilePageWithArgs(Context context, Screen screen, String key, String args) {
        // No NEW_TASK flag is added here, so callers should pass an Activity context.
        Intent intent = ProfileCommonActivity.createIntent(context, screen,key,args);
        context.startActivity(intent);
    }

    public static void startProfilePageWithCoupon(Activity context, Screen screen, String args, CouponBean bean) {
        // The parameter is typed Activity, so no NEW_TASK flag is needed.
        Intent intent = ProfileCommonActivity.createIntent(context, screen,args,bean);
        context.startActivity(intent);
    }

    public static void showOkCancelDialog(FragmentActivity activity, String message) {
        // With a null callback, nothing outside the dialog hears the user's choice.
        showOkCancelDialogWithListener(activity, message, null);
    }

    public static void showOkCancelDialogWithListener(FragmentActivity activity, String message, OkCancelDialog.OkCancelCallback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment dialog = fm.findFragmentByTag("showOkCancelDialog");
        // If a dialog is already showing under this tag, the new message and callback are dropped,
        // not swapped into the open dialog.
        if (dialog == null) {
            OkCancelDialog lOkCancelDialog = OkCancelDialog.newInstance(message);
            // The callback is set before show so that it is in place before the user can press a
            // button.
            lOkCancelDialog.setCallback(callback);
            lOkCancelDialog.show(fm, "showOkCancelDialog");
        }
    }
    public static void showOkCancelWarningDialog(FragmentActivity activity, String message, OkCancelWarningDialog.OkCancelCallback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Its tag differs from showOkCancelDialog's, so a warning and a plain ok/cancel dialog can
        // be open together.
        Fragment dialog = fm.findFragmentByTag("showOkCancelDialogWarning");
        if (dialog == null) {
            OkCancelWarningDialog lOkCancelDialog = OkCancelWarningDialog.newInstance(message);
            lOkCancelDialog.setCallback(callback);
            lOkCancelDialog.show(fm, "showOkCancelDialogWarning");
        }
    }

    public static void showAddCouponDialog(FragmentActivity activity,String message){
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(ADD_COUPON_KEY);
        if (fragment==null){
            CouponDialogFragment.newInstance(message).show(fm,ADD_COUPON_KEY);
        }
    }

    public static void startUpdateActivity(Context lContext,VersionBean bean){
        Intent lIntent=new Intent(lContext,UpdateActivity.class);
        // The key is a literal string rather than one of the constants above, so UpdateActivity
        // has to read the same string.
        lIntent.putExtra("extra_version",bean);
        lContext.startActivity(lIntent);
    }

    public static void showHelpFileDialog(FragmentActivity activity, String message){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(HELP_FILE_KEY);
        if (fragment==null){
            HelpFileDialog.newInstance(message).show(fm,HELP_FILE_KEY);
        }
    }

    public static void showIntelligentFileDialog(FragmentActivity activity,String message){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(INTELLIGENT_FILE_KEY);
        if (fragment==null){
            IntelligentFileDialog.newInstance(message).show(fm,INTELLIGENT_FILE_KEY);
        }
    }

    /**
     * The bean goes to GiftPackageFileFragment.newInstance; a second call while the gift dialog is
     * attached shows nothing and drops the new bean.
     */
    public static void showGiftPackageDialog(FragmentActivity activity, GIftPackageShowBean bean){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(GIFT_PACKAGE_KEY);
        if (fragment==null){
            GiftPackageFileFragment.newInstance(bean).show(fm,GIFT_PACKAGE_KEY);
        }
    }

    public static void showRuleFileDialog(FragmentActivity activity){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(RULE_FILE_KEY);
        if (fragment==null){
            RuleFileDialog.newInstance().show(fm,RULE_FILE_KEY);
        }
    }

    /**
     * PayDialog is created with the given PayBean only when no fragment is attached under
     * PAY_PACKAGE_KEY.
     */
    public static void showPayDialog(FragmentActivity activity,PayBean bean) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(PAY_PACKAGE_KEY);
        if (fragment == null) {
            PayDialog.newInstance(bean).show(fm, PAY_PACKAGE_KEY);
        }
    }

    public static void showActivityDialog(FragmentActivity activity, String content) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // "DIALOG_ACTIVITY" differs from "DIALOG_ACTIVITY_NEW" in showActivityNewDialog, so these
        // two activity dialogs do not block each other.
        Fragment fragment = fm.findFragmentByTag("DIALOG_ACTIVITY");
        if (fragment == null) {
            ActivityContentDialog.newInstance(content).show(fm, "DIALOG_ACTIVITY");
        }
    }

    public static void showPayCancelDialog(FragmentActivity activity,PayCancelDialog.PayCancelListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("PAYCANCELDIALOG");
        if (fragment == null) {
            PayCancelDialog payCancelDialog=PayCancelDialog.newInstance();
            // The listener is attached before show, as in the ok/cancel helpers; a repeat call
            // while the dialog is open ignores the new listener.
            payCancelDialog.setListener(listener);
            payCancelDialog.show(fragmentManager,"PAYCANCELDIALOG");
        }
    }

    public static void showPayFragment(FragmentActivity activity,WebEntity entity){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(TYPE_KEY);
        if (fragment==null){
            PaySuccessDialogFragment.newInstance(entity).show(fm,TYPE_KEY);
        }
    }

    public static void requestPermissions(FragmentActivity activity){
        // Asks at runtime for the camera permission group. A grant opens QrGetActivity through
        // PermissionGrantedAction, and a denial shows a toast through PermissionDeniedAction.
        AndPermission.with(activity).runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new PermissionGrantedAction(activity))
                .onDenied(new PermissionDeniedAction(activity))
                .start();
    }

    public static void showFailDialog(FragmentActivity activity){
        FragmentManager fm=activity.getSupportFragmentManager();
        Fragment fragment=fm.findFragmentByTag(FAIL_KEY);
        if (fragment==null){
            PayFailDialogFragment.newInstance().show(fm,FAIL_KEY);
        }
    }

    public static void showTipDialog(FragmentActivity activity, String title, String tip) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // showTipDialog and showTipDialogWithOptions share the "TIP_DIALOG" tag: while either tip
        // dialog is attached, a call to the other does nothing.
        Fragment dialog = fm.findFragmentByTag("TIP_DIALOG");
        if (dialog == null) {
            TipDialog
                    .newInstance(title, tip)
                    .show(fm, "TIP_DIALOG");
        }
    }

    public static void showTipDialogWithOptions(FragmentActivity activity, String title, String tip, String btnStr, boolean isCancel) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment dialog = fm.findFragmentByTag("TIP_DIALOG");
        if (dialog == null) {
            // btnStr and isCancel are passed to TipDialog along with the title and tip.
            TipDialog
                    .newInstance(title, tip, btnStr, isCancel)
                    .show(fm, "TIP_DIALOG");
        }
    }


    public static void showFirstConnectDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment dialog = fm.findFragmentByTag("SHOWFIRSTCONNECTDIALOG");
        if (dialog == null) {
            FirstConnectDialog.newInstance()
                    .show(fm, "SHOWFIRSTCONNECTDIALOG");
        }
    }

    public static void showNotificationPermissionDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment dialog = fm.findFragmentByTag("SHOWNOTIFICATIONPERMISSION");
        if (dialog == null) {
            NotificationPermissionDialog.newInstance()
                    .show(fm, "SHOWNOTIFICATIONPERMISSION");
        }
    }

    public static void showShipDialog(FragmentActivity activity, String message) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Shows NotSufficientFundsDialog with the message, under the tag "DIALOG_SHIP".
        Fragment fragment = fm.findFragmentByTag("DIALOG_SHIP");
        if (fragment == null) {
            NotSufficientFundsDialog.newInstance(message).show(fm, "DIALOG_SHIP");
        }
    }

    /**
     * The ExpireBean goes to ExpireDialog.newInstance, and the dialog is shown once per tag while
     * attached.
     */
    public static void showExpireDialog(FragmentActivity activity, ExpireBean bean) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment dialog = fm.findFragmentByTag("SHOWEXPIREDIALOG");
        if (dialog == null) {
            ExpireDialog.newInstance(bean)
                    .show(fm, "SHOWEXPIREDIALOG");
        }
    }

    public static void showActivityNewDialog(FragmentActivity activity, ActivityBean bean) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("DIALOG_ACTIVITY_NEW");
        if (fragment == null) {
            EverydayActivityDialog.newInstance(bean).show(fm, "DIALOG_ACTIVITY_NEW");
        }
    }

    public static void showDestroyAccountDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("DIALOG_DESTROY_ACCOUNT");
        if (fragment == null) {
            DestroyAccountDialog.newInstance().show(fm, "DIALOG_DESTROY_ACCOUNT");
        }
    }

    public static void showPrivacyAgreementDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("PRIVACY_AGREEMENT");
        if (fragment == null) {
            AgreementDialogFragment.newInstance().show(fm, "PRIVACY_AGREEMENT");
        }
    }

    public static void showWechatBindTipDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("DIALOG_WECHAT_BIND_TIP");
        if (fragment == null) {
            WechatBindDialog.newInstance().show(fm, "DIALOG_WECHAT_BIND_TIP");
        }
    }

    /**
     * The WechatSubscriptiBean goes to WeChatSubscriptiDialog.newInstance; the tag string is used
     * exactly as written.
     */
    public static void showWechatSubscribeDialog(FragmentActivity activity, WechatSubscriptiBean bean) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("SHOWWECHATSUBSCRIIPTIDIALOG");
        if (fragment == null) {
            WeChatSubscriptiDialog.newInstance(bean).show(fm, "SHOWWECHATSUBSCRIIPTIDIALOG");
        }
    }

    public static void showVipPowerTipDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("DIALOG_VIP_POWER_TIP");
        if (fragment == null) {
            VipPowerTipDialog.newInstance().show(fm, "DIALOG_VIP_POWER_TIP");
        }
    }


    public static void navigateToGuide(Activity activity) {
        // Unlike navigateToMain, no overridePendingTransition is called, so the default animation
        // plays as the caller finishes.
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }

    /**
     * Target "0" opens the link in WebShareActivity, skipping links that fail the
     * ObjectUtils.isEmpty check. Any other target goes to routeToPage, and the link is ignored.
     */
    public static void openTarget(Activity activity, String target, String title, String link) {
        if ("0".equals(target)) {
            if (ObjectUtils.isEmpty(link)) return;
            Navigator.openWebShare(activity, title, link);
            return;
        }
        Navigator.routeToPage(activity, target);
    }

    public static void openAdLink(Activity activity,String target, String title, String link,String isRedirect){
        // Forwards with fromType "ad_click", share title "2" and an empty share description and
        // image.
        openLinkWithParams(activity, target, title, link, isRedirect, "ad_click","2","","");
    }

    public static void openAdLinkWithType(Activity activity,String target,String title,String link,String isRedirect,String fromType){
        // Same as openAdLink, except that the caller supplies fromType.
        openLinkWithParams(activity, target, title, link, isRedirect, fromType,"2","","");
    }

    public static  void openLinkWithParams(Activity activity, String target, String title, String link, String isRedirect,String fromType,
                                            String shareTitle,String shareDesc,String shareImage){
        // Logs the raw target at error level before any check, so a null target is logged too.
        LogUtils.e(target);
        if (target == null){
            // Null becomes "", so a missing target follows the "0" path. For example, target null
            // with a non-empty link opens WebShareActivity, while target "3" goes to routeToPage
            // and, when logged in, opens the coupon screen.
            target = "";
        }
        if ("0".equals(target) || "".equals(target)) {
            if (ObjectUtils.isEmpty(link)) return;
            // Title, link and the three share fields all go to WebShareActivity; with an empty
            // link, the method returns before any screen opens.
            Navigator.openWebShareDetailed(activity, title, link,shareTitle,shareDesc,shareImage);
            return;
        }
        Navigator.routeToPage(activity, target);
    }


    /**
     * Takes a plain Context, so it can be called from outside an Activity. For target "0", the
     * link goes to openWebShare without an emptiness check.
     */
    public static void openTargetPage(Context context, String target, String title, String link) {
        if ("0".equals(target)) {
            Navigator.openWebShare(context, title, link);
            return;
        }
        // A null target reaches routeToPage unchanged; routeToPage maps it to "".
        Navigator.routeToPage(context, target);
    }
    public static void routeToPage(Context context, String value) {
        // The login check comes first, so codes "1" to "7" take effect only for a logged-in user;
        // everyone else lands on LauncherActivity whatever the code.
        if (!UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Null is mapped to "" because a switch on a null String throws NullPointerException; ""
        // then falls to the default branch.
        switch (value == null ? "" : value) {

            case "1":
                Intent mainIntent = new Intent(context, MainActivityV2.class);
                // CLEAR_TOP brings an existing MainActivityV2 in the task to the front and removes
                // the activities above it. NEW_TASK is added because context may not be an
                // Activity.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
                break;
            // Codes "2" to "7" each open ProfileCommonActivity on one Screen through
            // startProfilePage, which adds NEW_TASK; for example, "7" opens Screen.BUY_RECORD.
            case "2":
                Navigator.startProfilePage(context, Screen.PAY_PACKAGE);
                break;

            case "3":
                Navigator.startProfilePage(context, Screen.COUPON);
                break;
            case "4":
                Navigator.startProfilePage(context, Screen.SPEED_LINE);
                break;
            case "5":
                Navigator.startProfilePage(context, Screen.NEWS);
                break;

            case "6":
                Navigator.startProfilePage(context, Screen.INVITATION_CODE);
                break;

            case "7":
                Navigator.startProfilePage(context, Screen.BUY_RECORD);
                break;


            // Any unknown or missing code falls back to LauncherActivity, the same as the
            // logged-out case.
            default:
                Intent defaultIntent = new Intent(context, LauncherActivity.class);
                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(defaultIntent);
                break;
        }

    }

    public static void showShareDialog(FragmentActivity activity,ShareInfoBean shareInfoBean){
        FragmentManager fm=activity.getSupportFragmentManager();
        // APP_SELECT_KEY is the tag here, so only one ShareDialog is attached at a time, and a
        // second call drops its ShareInfoBean.
        Fragment fragment=fm.findFragmentByTag(Navigator.APP_SELECT_KEY);
        if (fragment==null){
            ShareDialog shareDialog = ShareDialog.newInstance(shareInfoBean);
            shareDialog.show(fm, Navigator.APP_SELECT_KEY);
        }
    }

    public static void showRealNameAuthDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Shows RealNameAuthDialog only when nothing is attached under the literal tag
        // "RealNameAuthDialogFragment".
        Fragment fragment = fm.findFragmentByTag("RealNameAuthDialogFragment");
        if (fragment == null) {
            RealNameAuthDialog.newInstance()
                    .show(fm, "RealNameAuthDialogFragment");
        }
    }
}
