/*
 * Drives Android runtime permission requests for an Activity or either kind of Fragment, including
 * three permissions that are granted on a settings screen: overlay, system settings writes and
 * package installs. A caller invokes request, which validates the input and stores the request
 * code, handler and permissions in instance fields. It then either reports them granted at once
 * or, on API 23 and up, shows a rationale dialog, the system prompt or the matching settings
 * screen. The host must forward its onRequestPermissionsResult and onActivityResult calls here;
 * both return early unless the request code matches the stored one. Because this state lives in
 * fields, each instance tracks one request at a time, and a new request replaces the previous one.
 */
package com.webank.mbank.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

public class PermissionUtils {
    private String[] permissions;//需要申请的权限
    private PermissionHandler permissionHandler;//回调
    /**
     * Set by request and compared in both result callbacks, so results carrying any other code are
     * ignored. It is also reused when launching settings screens, so their results come back to
     * onActivityResult under the same code.
     */
    int requestCode;
    /**
     * Latest snapshot from getPermissionStates, refreshed in checkAndRequest and onActivityResult;
     * onRequestPermissionsResult works from the system's array instead of this field.
     */
    int[] grantResults;

    /**
     * Dialog titles and toast text for the built-in dialogs; callers adjust it through getConfig
     * before or during a request.
     */
    private DialogConfig config = new DialogConfig();

    /**
     * Handed to the handler's hooks so a custom UI can continue the flow: onProceed resumes it
     * (system prompt or settings page) and onCancel ends it through notifyDenied.
     */
    public interface RationaleCallback {
        void onCancel();//不同意去授权的事件

        void onProceed();//同意去授权的事件
    }

    /**
     * Supplied by the caller and kept until the next request; notifyDenied consults isAllGranted
     * to decide whether a partial result still counts as granted.
     */
    public interface PermissionHandler {

        void onGranted(String[] permission);

        boolean isAllGranted(String[] permissions, int[] grantResults);

        //申请权限之前的提示， return true : 表明你要自己处理， false：表示会自动弹出对话框
        boolean showRationale(String[] permissions, int[] grantResults, RationaleCallback callback);

        //权限被拒绝后的提示，用户选择去设置授权页面之前的提示 return true : 表明你要自己处理， false：表示会自动弹出对话框
        boolean showDeniedDialog(String[] permissions, int[] grantResults, RationaleCallback callback);

    }

    private int hasPermission(Context context, String permission) {
        // Checks against the current process id and uid; the result is PackageManager's granted or
        // denied constant, so it fits straight into a grantResults array.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }


    //总结授权结果：
    //return 0 : the array is empty, or no permission is set to never ask again
    //return -1: every permission is set to never ask again
    //return -2: some permissions are set to never ask again, others are not
    @RequiresApi(api = Build.VERSION_CODES.M)
    private int evaluateResults(boolean[] value) {
        // A null array (findNeverAskAgain returns null for an empty list) counts as "nothing
        // never-ask-again". Example: {true, false} sets both flags and gives -2, while {false,
        // false} never sets grant and gives 0.
        if (value == null || value.length == 0) {
            return 0;
        }
        boolean grant = false;
        boolean denied = false;
        for (int i = 0; i < value.length; i++) {
            if (value[i]) {
                grant = true;
            } else {
                denied = true;
            }
        }
        if (grant) {
            if (denied) {
                return -2;
            }
            return -1;
        }
        return 0;
    }

    /**
     * Checks the support Fragment before the framework Fragment; any other object throws rather
     * than returning null.
     */
    private Context toContext(Object contextObj) {
        if (contextObj instanceof Activity) {
            return (Activity) contextObj;
        } else if (contextObj instanceof Fragment) {
            return ((Fragment) contextObj).getActivity();
        } else if (contextObj instanceof android.app.Fragment) {
            return ((android.app.Fragment) contextObj).getActivity();
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestRuntimePermissions(Object contextObj, int requestCode, String... permissions) {
        // The system reports the answer to the host's onRequestPermissionsResult, which must pass
        // it to onRequestPermissionsResult here with the same request code.
        if (contextObj instanceof Activity) {
            ((Activity) contextObj).requestPermissions(permissions, requestCode);
        } else if (contextObj instanceof Fragment) {
            ((Fragment) contextObj).requestPermissions(permissions, requestCode);
        } else if (contextObj instanceof android.app.Fragment) {
            ((android.app.Fragment) contextObj).requestPermissions(permissions, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    private void startIntentForResult(Object contextObj, Intent intent, int requestCode) {
        // The launched screen's result reaches the host's onActivityResult, which must forward it
        // here for the permissions to be checked again.
        if (contextObj instanceof Activity) {
            ((Activity) contextObj).startActivityForResult(intent, requestCode);
        } else if (contextObj instanceof Fragment) {
            ((Fragment) contextObj).startActivityForResult(intent, requestCode);
        } else if (contextObj instanceof android.app.Fragment) {
            ((android.app.Fragment) contextObj).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    /**
     * Called only after validateRequest and after the fields are stored, because handleDenied and
     * the dialogs read permissionHandler and requestCode.
     */
    private void checkAndRequest(Object contextObj, PermissionHandler callback) {
        // if all permissions are granted, notify the callback immediately
        grantResults = getPermissionStates(contextObj, permissions);
        // Android 6.0以下，直接通知申请成功
        if (isGranted(permissions, grantResults)) {
            // Below API 23, getPermissionStates reports every permission as granted, so older
            // devices always end here.
            callback.onGranted(permissions);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The API 23 guard matches the RequiresApi on handleDenied; below it, this branch
            // cannot be reached.
            handleDenied(contextObj, permissions, grantResults);
        }
    }

    /**
     * Runs before any field is written, so an invalid call throws and leaves the previous
     * request's state untouched.
     */
    private void validateRequest(Object contextObj, PermissionHandler callback, String... permissions) {
        if (contextObj == null) {
            throw new IllegalArgumentException("ctx cannot be null");
        }
        if (!((contextObj instanceof Activity) || (contextObj instanceof Fragment) || (contextObj instanceof android.app.Fragment))) {
            throw new IllegalArgumentException("ctx must be Fragment or Activity");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("you must apply one permission at least");
        }
        // A special permission may only be requested alone. Example: {SYSTEM_ALERT_WINDOW} passes,
        // but {SYSTEM_ALERT_WINDOW, CAMERA} throws, because special permissions go to a settings
        // screen rather than the system prompt.
        if (permissions.length > 1) {
            for (String permission : permissions) {
                if (isSpecialPermission(permission))
                    throw new IllegalArgumentException("特殊权限只能单独申请(如悬浮窗,修改系统设置等)");
            }
        }
    }

    // when some permissions are denied ,showRationale ui if necessary
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void handleDenied(Object contextObj, String[] permissions, int[] grantResults) {
        // Only a lone special permission goes to its settings screen; every other list, even a
        // single normal permission, goes through the rationale and system prompt path.
        if (isSingleSpecial(permissions)) {
            handleSpecialPermission(contextObj, permissions[0]);
        } else {
            requestWithRationale(contextObj, permissions, grantResults);
        }
    }

    /**
     * Used as the grant check for the install-packages permission. Below API 26 it returns true,
     * so that permission counts as granted there.
     */
    private boolean isWriteSettingsAllowedOrNot(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    private boolean isSpecialPermission(String permission) {
        return isOverlayPermission(permission) || isWriteSettings(permission) || isInstallPermission(permission);
    }

    private boolean isSingleSpecial(String[] permissions) {
        return permissions.length == 1 && isSpecialPermission(permissions[0]);
    }

    /**
     * Looks only at grantResults and never reads permissions. An empty array yields true, unlike
     * allGranted.
     */
    private boolean isGranted(String[] permissions, int[] grantResults) {
        boolean grant = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                grant = false;
                break;
            }
        }
        return grant;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestWithRationale(final Object contextObj, final String[] permissions, final int[] grantResults) {
        // True if at least one permission in the list wants a rationale shown.
        boolean needShowRationale = shouldShowRationale(contextObj, permissions);
        //true ： must show tip dialog
        if (needShowRationale) {
            Log.d("PermissionUtils", "need show permission tip");
            // If the handler returns true, it owns the UI and must call the callback itself; if it
            // returns false, the default dialog below is shown.
            if (!permissionHandler.showRationale(permissions, grantResults, new RationaleCallback() {
                @Override
                public void onCancel() {
                    Log.i("PermissionUtils", "cancel: 用户不同意去授1权");
                    notifyDenied(contextObj, permissions, grantResults);
                }

                @Override
                public void onProceed() {
                    Log.i("PermissionUtils", "proceed:用户同意去授权");
                    requestRuntimePermissions(contextObj, requestCode, permissions);
                }
            })) {
                // The positive button goes on to the system prompt. The negative button and
                // cancelling the dialog (for example with back) both end in notifyDenied.
                new AlertDialog.Builder(toContext(contextObj))
                        .setTitle(getConfig().rationaleTitle)
                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestRuntimePermissions(contextObj, requestCode, permissions);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        notifyDenied(contextObj, permissions, grantResults);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        notifyDenied(contextObj, permissions, grantResults);
                    }
                }).create().show();
            }
        } else {
            Log.d("PermissionUtils", "don't need show permission tip");
            // No rationale needed, which is also the case on a first-ever request, so the system
            // prompt is shown directly.
            requestRuntimePermissions(contextObj, requestCode, permissions);
        }
    }

    public DialogConfig getConfig() {
        return config;
    }

    /**
     * Both titles have defaults. toastMessage starts as null, so notifyDenied shows no toast until
     * a message is set.
     */
    public static class DialogConfig {
        private String rationaleTitle = "您需要申请权限以继续";

        private String settingsTitle = "需要打开设置页面去申请授权";

        private String toastMessage;

        public DialogConfig setRationaleTitle(String mRationaleTitle) {
            // Null or whitespace-only input is ignored and the current value kept; returning this
            // allows the setters to be chained.
            if (mRationaleTitle != null && !mRationaleTitle.trim().equals("")) {
                this.rationaleTitle = mRationaleTitle;
            }
            return this;
        }

        public DialogConfig setToastMessage(String mToastMessage) {
            if (mToastMessage != null && !mToastMessage.trim().equals("")) {
                this.toastMessage = mToastMessage;
            }
            return this;
        }

        public DialogConfig setSettingsTitle(String mSettingsTitle) {
            if (mSettingsTitle != null && !mSettingsTitle.trim().equals("")) {
                this.settingsTitle = mSettingsTitle;
            }
            return this;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean shouldShowRationale(Object contextObj, String permission) {
        if (contextObj instanceof Activity) {
            return ((Activity) contextObj).shouldShowRequestPermissionRationale(permission);
        } else if (contextObj instanceof Fragment) {
            return ((Fragment) contextObj).shouldShowRequestPermissionRationale(permission);
        } else if (contextObj instanceof android.app.Fragment) {
            return ((android.app.Fragment) contextObj).shouldShowRequestPermissionRationale(permission);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean shouldShowRationale(Object contextObj, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        //遍历，只要其一需要弹出提示就返回true
        for (int i = 0; i < permissions.length; i++) {
            // Stops at the first permission that wants a rationale.
            if (shouldShowRationale(contextObj, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    private boolean isInstallPermission(String permission) {
        return Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    /**
     * Reached on every refusal path: a cancelled dialog, a denied result, or an unchanged settings
     * page. The handler's isAllGranted gets the final say, so it may still turn the result into
     * onGranted.
     */
    final void notifyDenied(Object contextObj, String[] permissions, int[] grantResults) {
        if (permissionHandler.isAllGranted(permissions, grantResults)) {
            permissionHandler.onGranted(permissions);
        } else {
            // The handler has no denial callback; the only feedback here is an optional toast
            // shown when a message is configured.
            String toast = getConfig().toastMessage;
            if (!TextUtils.isEmpty(toast)) {
                Toast.makeText(toContext(contextObj), toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }

    private boolean isWriteSettings(String permission) {
        return Manifest.permission.WRITE_SETTINGS.equals(permission);
    }

    private boolean isOverlayPermission(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    /**
     * 返回与权限对应的true or false列表，true表示该权限被拒绝且不再提示
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean[] findNeverAskAgain(Object contextObj, String[] permissions, int[] grantResults) {
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        boolean[] result = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Marked never-ask-again when the system no longer wants a rationale and the entry was
            // denied. Example: denied with rationale false gives true, denied with rationale true
            // gives false (the user can still be asked), and granted gives false. A null
            // grantResults treats every entry as denied.
            if (!shouldShowRationale(contextObj, permissions[i]) && (grantResults == null || grantResults[i] == PackageManager.PERMISSION_DENIED)) {
                Log.d("PermissionUtils", "this permission is set no tip again:" + permissions[i]);
                result[i] = true;
            } else {
                result[i] = false;
            }
        }
        return result;
    }

    public void openAppSettings(Object contextObj, int requestCode) {
        // Builds a package: URI for this app so the system opens this app's details page rather
        // than a general list.
        Uri uri = Uri.fromParts("package", toContext(contextObj).getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (contextObj instanceof Activity) {
            ((Activity) contextObj).startActivityForResult(intent, requestCode);
        } else if (contextObj instanceof android.app.Fragment) {
            ((android.app.Fragment) contextObj).startActivityForResult(intent, requestCode);
        } else if (contextObj instanceof Fragment) {
            ((Fragment) contextObj).startActivityForResult(intent, requestCode);
        } else {
            throw new IllegalArgumentException("ctx must be Activity or Fragment.");
        }
    }

    /**
     * re-checks the requested permissions after returning from a settings page
     */
    public void onActivityResult(Object contextObj, int requestCode, int resultCode, Intent data) {
        // Results for other request codes belong to other callers and are ignored.
        if (this.requestCode != requestCode) {
            return;
        }
        Context context = toContext(contextObj);
        // A lone special permission has no system prompt result, so its state is read again from
        // the matching settings check.
        if (isSingleSpecial(permissions)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (permissions.length == 0) {
                Log.e("PermissionUtils", "permissions.length is illegal");
                return;
            }
            String permission = permissions[0];
            if (isWriteSettings(permission)) {
                grantResults = getPermissionStates(contextObj, permissions);
                if (canWriteSettings(context)) {
                    permissionHandler.onGranted(permissions);
                } else {
                    notifyDenied(contextObj, permissions, grantResults);
                }
                return;
            } else if (isOverlayPermission(permission)) {
                grantResults = getPermissionStates(contextObj, permissions);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (canDrawOverlays(context)) {
                        this.permissionHandler.onGranted(permissions);
                    } else {
                        notifyDenied(contextObj, permissions, grantResults);
                    }
                }
                return;
            } else if (isInstallPermission(permission)) {
                grantResults = getPermissionStates(contextObj, permissions);
                if (isWriteSettingsAllowedOrNot(context)) {
                    this.permissionHandler.onGranted(permissions);
                } else {
                    notifyDenied(contextObj, permissions, grantResults);
                }
            }
            Log.w("PermissionUtils", "unknown permission request:" + permission);
        } else {
            // For normal permissions returning from the app details page, every permission is
            // queried again, and the outcome goes to onGranted or notifyDenied.
            grantResults = getPermissionStates(contextObj, permissions);
            if (isGranted(permissions, grantResults)) {
                permissionHandler.onGranted(permissions);
            } else {
                notifyDenied(contextObj, permissions, grantResults);
            }
        }
    }

    /**
     * @param contextObj  Fragment or Activity
     * @param requestCode custom code
     * @param callback    get the result for this operation
     * @param permissions permission strings
     */
    @SuppressLint("NewApi")
    public void request(final Object contextObj, final int requestCode, final PermissionHandler callback,
                        final String... permissions) {
        // Logged before validation, so a null permissions array fails in TextUtils.join before
        // validateRequest can report it.
        Log.d("PermissionUtils", "请求权限:" + TextUtils.join(",", permissions));
        validateRequest(contextObj, callback, permissions);
        // The fields are stored before checkAndRequest because the dialogs, callbacks and later
        // result handling read them.
        this.requestCode = requestCode;
        this.permissionHandler = callback;
        this.permissions = permissions;
        checkAndRequest(contextObj, callback);
    }

    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(final Object contextObj, int requestCode, final String permissions[], final int[] result) {
        Log.d("PermissionUtils", "onRequestPermissionsResult:" + TextUtils.join(",", permissions) + ",result=" + Arrays.toString(result));
        // Works on the arrays the system passed in, not the stored fields, but only after the code
        // matches the stored request.
        if (requestCode != this.requestCode) {
            return;
        }
        if (permissions == null || permissions.length == 0) {
            Log.d("PermissionUtils", "permission list is empty");
            return;
        }
        // all permission result granted
        if (allGranted(result)) {
            // Any granted result reaches onGranted with no further checks; allGranted returns
            // false for an empty result array.
            Log.d("PermissionUtils", "all permission granted:" + TextUtils.join(",", permissions));
            permissionHandler.onGranted(permissions);
            return;
        }
        // evaluate the result for dialog tip
        boolean[] neverAksAgainResult = findNeverAskAgain(contextObj, permissions, result);
        // A negative value means at least one denied permission is never-ask-again. Example:
        // CAMERA denied and never-ask-again plus RECORD_AUDIO granted gives {true, false}, which
        // becomes -2 and leads to the settings dialog.
        int finalResult = evaluateResults(neverAksAgainResult);
        Log.d("PermissionUtils", "user tell no tip again");
        // Such permissions can only be granted on the app details page, so the user is offered a
        // trip there; the handler may replace the dialog by returning true.
        if (finalResult < 0) {
            // user tell no tip again
            if (!permissionHandler.showDeniedDialog(permissions, result, new RationaleCallback() {
                public void onCancel() {
                    notifyDenied(contextObj, permissions, result);
                }

                public void onProceed() {
                    openAppSettings(contextObj, requestCode);
                }
            })) {
                // The positive button opens the app details page with the same request code, so
                // onActivityResult checks the permissions again when the user comes back.
                new AlertDialog.Builder(toContext(contextObj))
                        .setTitle(getConfig().settingsTitle)
                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings(contextObj, requestCode);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        notifyDenied(contextObj, permissions, result);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        notifyDenied(contextObj, permissions, result);
                    }
                }).create().show();
            }
        } else {
            // Every denied permission can still be asked again, so no settings dialog is shown;
            // the flow ends in notifyDenied.
            notifyDenied(contextObj, permissions, result);
        }

    }

    // 特殊的权限单独处理，对于WRITE_SETTINGS，SYSTEM_ALERT_WINDOW特殊处理
    // 只能单独申请
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean handleSpecialPermission(Object contextObj, String permission) {
        // Returns true when the permission is already granted, or when the install permission is
        // handled below API 26. Returns false after launching its settings screen. Any permission
        // other than the three special ones throws.
        Context context = toContext(contextObj);
        if (isWriteSettings(permission)) {
            if (!canWriteSettings(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                startIntentForResult(contextObj, intent, requestCode);
                return false;
            }
        } else if (isOverlayPermission(permission)) {
            if (!canDrawOverlays(context)) {
                startIntentForResult(contextObj, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), requestCode);
                return false;
            }
        } else if (isInstallPermission(permission)) {
            // Below API 26 there is no per-app install screen, so the method falls through and
            // reports true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isWriteSettingsAllowedOrNot(context)) {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                startIntentForResult(contextObj, new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), requestCode);
                return false;
            }
        } else {
            throw new IllegalArgumentException("unsupported special permission.");
        }
        return true;
    }

    /**
     * Null or empty input returns false, so an empty system result never counts as granted.
     */
    public boolean allGranted(int... results) {
        if (results == null || results.length == 0) {
            return false;
        }

        boolean allGranted = true;
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        return allGranted;
    }

    /**
     * Produces one PackageManager granted or denied value per permission. Below API 23 every entry
     * is granted. Special permissions are read from their settings checks and converted to the
     * same constants, so one array can mix both kinds.
     */
    public int[] getPermissionStates(Object contextObj, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("请至少申请一个权限");
        }
        int[] grantResults = new int[permissions.length];
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            return grantResults;
        }
        Context context = toContext(contextObj);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (isWriteSettings(permission)) {
                grantResults[i] = canWriteSettings(context) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else if (isOverlayPermission(permission)) {
                grantResults[i] = canDrawOverlays(context) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else if (isInstallPermission(permission)) {
                grantResults[i] = isWriteSettingsAllowedOrNot(context) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else {
                grantResults[i] = hasPermission(context, permission);
            }
        }
        return grantResults;
    }
}
