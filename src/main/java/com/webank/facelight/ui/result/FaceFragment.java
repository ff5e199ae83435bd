package com.webank.facelight.ui.result;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import com.webank.facelight.R;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.common.utils.FileUtils;
import com.webank.facelight.detect.DetectController;
import com.webank.facelight.detect.DetectStateMachine;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;
import com.webank.facelight.net.GetFaceActiveCompareType;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.SendTuringPackage;
import com.webank.facelight.net.model.result.RiskInfo;
import com.webank.facelight.tools.timer.TimerHelper;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.widget.FlashView;
import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.facelight.ui.widget.PreviewLayout;
import com.webank.facelight.utils.SdkUtils;
import com.webank.facelight.utils.crypto.KeyGenerator;
import com.webank.mbank.wecamera.CameraSwitcher;
import com.webank.mbank.wecamera.WeCamera;
import com.webank.mbank.wecamera.config.feature.Facing;
import com.webank.mbank.wecamera.preview.Frame;
import com.webank.normal.tools.WLogger;
import com.webank.record.RecordManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live capture. State 1 asks for the session's live settings, state 2 detects the face on
 * the camera's frames (DetectController: prepare, record), then, with the reflect check ("3" in
 * the live type) after a flash of colours, state 5 uploads the recorded frames for the compare,
 * whose result goes to the result page, or straight back to the caller without one.
 */
public class FaceFragment extends BaseFragment {
    static final String TAG = "FaceFragment";
    private static final int PREVIEW_WIDTH = 640;
    private static final int PREVIEW_HEIGHT = 480;

    PreviewLayout previewLayout;
    FlashView previewView;
    FlashView flashView;
    ProgressBar progressView;
    TextView tipText;
    View subTipView;
    TextView stateText;
    View customerTipLayout;
    TextView customerTipText;
    View switchCameraButton;
    CameraSwitcher camera;
    WeCamera switchConfig;
    DetectController faceDetector;
    DetectStateMachine stateMachine;
    PreviewLayout taskRunner;
    Dialog loadingDialog;
    PermissionDialog errorDialog;
    PermissionDialog exitDialog;
    WbCloudFaceVerifySdk faceSdk;
    /**
     * The same instance as faceSdk, set in initLayout.
     */
    WbCloudFaceVerifySdk verifyManager;
    String liveType;
    /**
     * 0 before the flash, 1 once started, 2 while progress is below 1, 3 when it reaches 1.
     */
    int flashState;
    String faceCode;
    String faceMsg;
    String sign;
    /**
     * Handed to the result page as "isRetry".
     */
    String retry = "1";
    String liveRate;
    String similarity;
    String lightValue = "0";
    String turingResult = "";
    RiskInfo riskInfo;
    boolean hasLongVideo;
    boolean recordEnabled;
    boolean turingFinished;
    boolean retryRequested;
    ExecutorService recordExecutor;
    int previewWidth;
    int previewHeight;
    int cameraId;
    int cameraFacing;
    int cameraOrientation;
    final CameraOpenResult cameraOpenResult = new CameraOpenResult();

    private WeCamera weCamera;
    private LightSensorListener lightListener;
    private BlinkCountdownTimer blinkTimer;
    /**
     * The newest frame's bytes, kept for the upload's thumbnail.
     */
    private byte[] lastFrame;
    private int colorIndex;
    private int rotate;
    private float liveScore;

    /**
     * How the camera's opening went.
     */
    static class CameraOpenResult {
        int errorCode;
        String errorMsg;

        void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    @Override
    public void initLayout() {
        inflateLayout(R.layout.wbcf_face_fragment_layout);
        faceSdk = WbCloudFaceVerifySdk.getInstance();
        verifyManager = faceSdk;
        liveType = faceSdk.getLiveType();
        previewLayout = findView(R.id.wbcf_preview_layout);
        taskRunner = previewLayout;
        flashView = findView(R.id.wbcf_flash_view);
        previewView = flashView;
        progressView = findView(R.id.wbcf_progress);
        tipText = findView(R.id.wbcf_tip_text);
        subTipView = findView(R.id.wbcf_sub_tip);
        stateText = findView(R.id.wbcf_state_text);
        customerTipLayout = findView(R.id.wbcf_customer_tip_layout);
        customerTipText = findView(R.id.wbcf_customer_tip);
        switchCameraButton = findView(R.id.wbcf_switch_camera);
        this.<View>findView(R.id.wbcf_title_left).setOnClickListener(new LeftClickListener(this));
        if (!TextUtils.isEmpty(faceSdk.getCustomerTipsInLive())) {
            customerTipText.setText(faceSdk.getCustomerTipsInLive());
            customerTipLayout.setVisibility(View.VISIBLE);
        }
        recordEnabled = faceSdk.isVideoUpload();
        // One thread, so error reports run one at a time off the UI thread; shut down in
        // onDestroy.
        recordExecutor = Executors.newSingleThreadExecutor();
        stateMachine = new DetectStateMachine(new NoFaceCallback(this));
        faceDetector = new DetectController(getActivity(), faceSdk, stateMachine, previewLayout, liveType,
                new DelayCalcCallback(this), new StartSuccessCallback(this));
        YTPoseDetectJNIInterface.setLoggerListener(new PoseLoggerListener(this));
        YTAGReflectLiveCheckJNIInterface.setLoggerListener(new ReflectLoggerListener(this));
        weCamera = createCamera(Facing.FRONT);
        camera = new CameraSwitcher(Facing.FRONT, weCamera);
        switchCameraButton.setVisibility(faceSdk.isCameraSwitch() ? View.VISIBLE : View.GONE);
        switchCameraButton.setOnClickListener(new StartClickListener(this));
        // Opened last because frames go to handlePreviewFrame, which needs the state machine and
        // detector created above.
        weCamera.open();
    }

    private WeCamera createCamera(Facing facing) {
        // The preview is asked for at 640x480.
        WeCamera created = new WeCamera(facing, PREVIEW_WIDTH, PREVIEW_HEIGHT, new CameraPreviewFormatSetter(this), new PreviewFrameCallback(this));
        created.addCallback(new CameraStateCallback(this));
        return created;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must take focus for the back-key listener to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
        SensorManager sensors = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Devices without a light sensor get no listener; onPause checks for null.
        if (light != null) {
            lightListener = new LightSensorListener(this);
            sensors.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lightListener != null) {
            ((SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(lightListener);
        }
    }

    @Override
    public void onDestroy() {
        TimerHelper.reset();
        // switchConfig exists only after a facing change, hence the null check.
        weCamera.close();
        if (switchConfig != null) {
            switchConfig.close();
        }
        // shutdown still runs reports already submitted by quitWithError.
        recordExecutor.shutdown();
        super.onDestroy();
    }

    String getStringById(int id) {
        return getStringCompat(id);
    }

    int getColorById(int id) {
        return getColorCompat(id);
    }

    void onCameraReady() {
        getActivity().runOnUiThread(new PreviewSizeRunnable(this));
        // State 1 makes the next frame ask for the session's live settings.
        stateMachine.setState(1);
    }

    void onPreviewStarted() {
        tipText.setText("请将脸移入框内");
    }

    void onCameraOpenResult(CameraOpenResult result) {
        WLogger.i(TAG, "camera open result: " + result.errorCode + " " + result.errorMsg);
    }

    void setCameraOrientation(Camera device, int orientation) {
        if (device != null) {
            // The front camera is mirrored, so its display orientation is reversed: 90 gives 270,
            // 0 stays 0.
            device.setDisplayOrientation(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - orientation) % 360 : orientation);
        }
    }

    void setRotate(int rotate) {
        this.rotate = rotate;
    }

    void onCameraFacingChanged(Facing facing) {
        // The camera for the new facing is kept here and closed in onDestroy.
        switchConfig = createCamera(facing);
    }

    void handlePreviewFrame(Frame frame) {
        // Kept for every frame, even in states that skip detection.
        lastFrame = frame.data();
        // State 1 resets, asks for the live settings and moves to 2 on the same frame, so that
        // frame is detected too.
        if (stateMachine.getState() == 1) {
            retryRequested = false;
            resetDetect();
            requestActiveType();
            stateMachine.setState(2);
        }
        // Any other state, such as 3 under the error dialog or 5 while uploading, ignores frames.
        if (stateMachine.getState() != 2) {
            return;
        }
        int step = stateMachine.getStep();
        // Step 6 is the timeout; the dialog sets state 3, so it is shown once.
        if (step == 6) {
            showErrorDialog(getStringById(R.string.wbcf_verify_failed), "验证超时，请重试", "WBFaceErrorDomainNativeProcess", "41003", "live out of time");
        } else if (step == 5) {
            // With the reflect check the first step-5 frame starts the flash; frames do nothing
            // while flashState is 1 or 2, and upload once it is 3.
            if (liveType.contains("3") && flashState == 0) {
                startReflect();
            } else if (!liveType.contains("3") || flashState == 3) {
                upload();
            }
        } else {
            faceDetector.detect(frame.data(), frame.size().width, frame.size().height);
        }
    }

    private void requestActiveType() {
        // A fresh key per request: the callback keeps the plain key, and only the encrypted one is
        // sent.
        String key = KeyGenerator.generateKey();
        String enKey = encryptKey(key);
        GetFaceActiveCompareType.requestExec(faceSdk.getHttpClient(), liveType, enKey, new ActiveTypeCallback(this, key, enKey));
    }

    /**
     * Returns null when encryption fails, and that null is passed on as it stands.
     */
    private static String encryptKey(String key) {
        try {
            return SdkUtils.encryptAesKey(key.getBytes("utf8"));
        } catch (Exception e) {
            WLogger.e(TAG, "enAESKey failed:" + e.getMessage());
            return null;
        }
    }

    void updateStep(int step) {
        tipText.setText("请保持不动");
        stateText.setText("识别中");
        getActivity().runOnUiThread(new SetTextColorRunnable(this, getColorById(R.color.wbcf_sdk_base_blue)));
        // The blink countdown starts once per detection round; resetDetect clears it so the next
        // round can start one.
        if (faceSdk.isCloseEyesEnabled() && blinkTimer == null) {
            blinkTimer = new BlinkCountdownTimer(this, 3000, 1000);
            blinkTimer.start();
        }
    }

    void playVoice(int rawRes) {
        if (faceSdk.isPlayVoice()) {
            MediaPlayer player = MediaPlayer.create(getActivity(), rawRes);
            if (player != null) {
                // Released on completion; create gives null when the resource cannot be played,
                // and then nothing plays.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
    }

    /**
     * Returns detection to its start: step 0, no flash, score 0, no blink countdown, the first tip
     * again.
     */
    void resetDetect() {
        YTPoseDetectJNIInterface.resetDetect();
        stateMachine.setStep(0);
        flashState = 0;
        liveScore = 0f;
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        tipText.setText("请将脸移入框内");
        stateText.setText("");
    }

    void setColorIndex(int index) {
        colorIndex = index;
    }

    private void startReflect() {
        flashState = 1;
        flashView.setVisibility(View.VISIBLE);
        tipText.setText("请保持不动，屏幕将闪烁");
        YTAGReflectLiveCheckInterface.start(faceSdk.getColorData(), new ReflectCheckCallback(this));
    }

    float getLiveScore() {
        return liveScore;
    }

    void applyReflectProgress(float progress) {
        liveScore = progress;
        setColorIndex(colorIndex + 1);
        flashState = progress >= 1f ? 3 : 2;
        // Reflect progress from 0 to 1 fills the bar to 0..50, so 0.5 gives 25; at 1 the flash
        // stops and flashState 3 lets the next step-5 frame upload.
        getActivity().runOnUiThread(new SetProgressRunnable(this, (int) (progress * 50)));
        if (flashState == 3) {
            flashView.stopFlash();
            flashView.setVisibility(View.GONE);
        }
    }

    private void upload() {
        // State 5 is set first so later frames cannot start a second upload.
        stateMachine.setState(5);
        tipText.setText("上传中");
        getActivity().runOnUiThread(new BlurBackgroundRunnable(this, thumbnail()));
        loadingDialog = ProgressDialog.show(getActivity(), null, "上传中");
        String key = KeyGenerator.generateKey();
        String enKey = encryptKey(key);
        GetGradeFaceCompareResult.requestExec(faceSdk.getHttpClient(), faceDetector.getRecordedFrames(), previewWidth, previewHeight,
                lightValue, turingResult, enKey, new UploadCallback(this, key, enKey));
    }

    /**
     * The last frame's brightness, a sixteenth of its size, as the picture behind the upload.
     */
    private Bitmap thumbnail() {
        // Every 16th column and row: 640x480 gives 40x30. An unknown size of 0 still gives 1x1,
        // read from byte 0.
        int width = Math.max(1, previewWidth / 16);
        int height = Math.max(1, previewHeight / 16);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // One frame byte per pixel at (16x, 16y); with no frame yet the picture is black.
                int luma = lastFrame == null ? 0 : lastFrame[y * 16 * previewWidth + x * 16] & 0xFF;
                // The same byte in red, green and blue with full alpha gives an opaque grey.
                pixels[y * width + x] = 0xFF000000 | luma << 16 | luma << 8 | luma;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    void sendTuringPackage(String turingPackage) {
        SendTuringPackage.requestExec(faceSdk.getHttpClient(), turingPackage, new SendTuringCallback(this));
    }

    void reportDeleteVideoAndPhoto(String reason) {
        WLogger.i(TAG, "delete video and photo: " + reason);
        // Only the origin video file is deleted; the reason is just logged.
        FileUtils.deleteFile(RecordManager.getInstance().getOriginVideoPath());
    }

    void onVerifySuccess() {
        // With the success page the result goes there; otherwise the session goes to
        // ActionCheckRunnable on the UI thread.
        if (faceSdk.isShowSuccessPage()) {
            Bundle result = resultArguments();
            result.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.Page.FaceResultFragment, result);
            return;
        }
        SessionInfo info = new SessionInfo();
        info.setSuccess(true);
        info.setSign(sign);
        info.setRiskInfo(riskInfo);
        info.setLiveRate(liveRate);
        info.setSimilarity(similarity);
        getActivity().runOnUiThread(new ActionCheckRunnable(this, info));
    }

    void onUploadFailed(String domain) {
        if (faceSdk.isShowFailPage()) {
            Bundle result = resultArguments();
            result.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.Page.FaceResultFragment, result);
            return;
        }
        SessionInfo info = new SessionInfo();
        info.setSuccess(false);
        // faceMsg serves as both the description and the message.
        info.setErrorInfo(errorInfo(domain, faceCode, faceMsg, faceMsg));
        getActivity().runOnUiThread(new ActionCheckRunnable(this, info));
    }

    private Bundle resultArguments() {
        Bundle result = new Bundle();
        result.putString("faceCode", faceCode);
        result.putString("faceMsg", faceMsg);
        result.putString("sign", sign);
        result.putSerializable("riskInfo", riskInfo);
        result.putString("liveRate", liveRate);
        result.putString("similiraty", similarity);
        result.putString("isRetry", retry);
        return result;
    }

    private static ErrorInfo errorInfo(String domain, String code, String desc, String reason) {
        ErrorInfo error = new ErrorInfo();
        error.setDomain(domain);
        error.setCode(code);
        error.setDescription(desc);
        error.setMessage(reason);
        return error;
    }

    /**
     * Stops the detection (state 3) under a dialog whose retry starts again from state 1.
     */
    void showErrorDialog(String title, String message, String domain, String code, String detail) {
        // State 3 is set before the dialog is posted, so frames stop detecting and cannot raise
        // the dialog again.
        stateMachine.setState(3);
        getActivity().runOnUiThread(new ErrorDialogRunnable(this, title, message, domain, code, detail));
    }

    void showExitDialog(String detail) {
        exitDialog = new PermissionDialog(getActivity()).withTitle("确定要退出吗？").withMessage("退出后将结束本次刷脸验证")
                .withConfirmText("退出").withCancelText("继续验证");
        exitDialog.setCallback(new ExitDialogCallback(this, detail));
        exitDialog.show();
    }

    void quitWithError(String domain, String code, String desc, String reason) {
        // Whichever of the three dialogs exist are dismissed before the activity finishes.
        for (Dialog dialog : new Dialog[]{errorDialog, exitDialog, loadingDialog}) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // The report runs on the record executor, off the UI thread.
        recordExecutor.submit(new ReportErrorRunnable(this, reason));
        // The SDK is marked ready before the listener hears of the failure.
        faceSdk.setReady(true);
        if (faceSdk.getResultListener() != null) {
            SessionInfo info = new SessionInfo();
            info.setSuccess(false);
            info.setErrorInfo(errorInfo(domain, code, desc, reason));
            faceSdk.getResultListener().onResult(info);
        }
        // Finishes the whole activity, not just this fragment.
        getActivity().finish();
    }
}
