package com.webank.facelight.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.webank.facelight.R;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;
import com.webank.facelight.ui.result.FaceFragment;
import com.webank.facelight.ui.result.FaceResultFragment;
import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.mbank.permission.PermissionUtils;

/**
 * The verification screen: asks for the camera, then shows the live capture and, after it, the
 * result page.
 */
public class FaceVerifyActivity extends Activity {
    /**
     * Request code for the camera request; both result paths below go through permissionUtils,
     * which matches on it.
     */
    static final int CAMERA_REQUEST = 1024;

    public enum Page {
        FaceLiveFragment, FaceResultFragment
    }

    PermissionDialog permissionDialog;
    private final PermissionUtils permissionUtils = new PermissionUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbcf_face_verify_layout);
        // Nothing is shown until the handler reports a grant, which leads to
        // onCameraPermissionGranted and the live page.
        permissionUtils.request(this, CAMERA_REQUEST, new FaceVerifyPermissionHandler(this), Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        permissionUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    void onCameraPermissionGranted() {
        switchFragment(Page.FaceLiveFragment, new Bundle());
    }

    /**
     * Whether the camera was granted; when not, the user is asked once more.
     */
    boolean isAllPermissionsGranted(String[] permissions, int[] grantResults) {
        // One denied result is enough to show the dialog and return false; an empty result array
        // counts as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(new CameraPermissionCallback(this));
                return false;
            }
        }
        return true;
    }

    /**
     * Always returns true once the dialog is up; the rationale callback is handed on to the
     * dialog's callback.
     */
    boolean showPermissionRationale(String[] permissions, int[] grantResults, PermissionUtils.RationaleCallback callback) {
        showPermissionDialog(new VerifyPermissionCallback(this, callback));
        return true;
    }

    private void showPermissionDialog(PermissionDialog.PermissionCallback callback) {
        permissionDialog = new PermissionDialog(this).withTitle("相机权限")
                .withMessage("刷脸需要使用相机，请允许使用相机").withConfirmText("去授权").withCancelText("取消");
        permissionDialog.setCallback(callback);
        permissionDialog.show();
    }

    void onPermissionRefused(String reason) {
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // The SDK is marked ready again before the listener hears of the failure.
        sdk.setReady(true);
        // With no listener the failure is not reported and the screen just closes.
        if (sdk.getResultListener() != null) {
            ErrorInfo error = new ErrorInfo();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode("41002");
            error.setDescription("权限异常，未获取权限");
            error.setMessage(reason);
            SessionInfo info = new SessionInfo();
            info.setSuccess(false);
            info.setErrorInfo(error);
            sdk.getResultListener().onResult(info);
        }
        finish();
    }

    public void switchFragment(Page page, Bundle arguments) {
        // Every page other than FaceLiveFragment gives the result page.
        Fragment fragment = page == Page.FaceLiveFragment ? new FaceFragment() : new FaceResultFragment();
        fragment.setArguments(arguments);
        // commitAllowingStateLoss lets a switch arrive after the state is saved without throwing;
        // such a change can be lost on restore.
        getFragmentManager().beginTransaction().replace(R.id.wbcf_fragment_container, fragment).commitAllowingStateLoss();
    }
}
