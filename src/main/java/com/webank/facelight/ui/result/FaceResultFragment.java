/*
 * Shows the outcome of a face verification and reports it back to the SDK. onCreate copies the
 * outcome from the fragment arguments and the SDK singleton. Because onCreate runs before
 * onCreateView, initLayout can then inflate the result layout and pick one view: local error
 * first, then upload success, otherwise the server or network failure view. The complete, retry
 * and exit buttons all end in onClick, and so does the back key through the listener registered in
 * onResume. onClick either reports a SessionInfo to the SDK's result listener and finishes the
 * activity, or switches back to the live page for another try; the shared clicked flag lets only
 * one of these run.
 */
package com.webank.facelight.ui.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;
import com.webank.facelight.net.model.result.RiskInfo;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsReporter;

public class FaceResultFragment extends BaseFragment {
    private ImageView successIcon;
    private ImageView failIcon;
    private TextView tipText;
    private LinearLayout reasonLayout;
    private TextView reasonText;
    private TextView reasonText2;
    private TextView reasonText3;
    TextView completeButton;
    private TextView retryButton;
    TextView exitButton;
    /**
     * Also read by the back-key listener to decide which button a back press stands for.
     */
    boolean uploadSuccess;
    /**
     * Checked before uploadSuccess, so a local error shows the fail view even if the success flag
     * is also set.
     */
    private boolean localError;
    private int errorCode;
    String faceCode;
    String faceMsg;
    /**
     * Local-error text: shown as the reason line and sent as the error description on exit.
     */
    private String showMsg;
    String sign;
    String liveRate;
    String similarity;
    /**
     * A value of "0" hides the retry button and restyles exit as the main action; it is compared
     * with equals, so the arguments must supply it.
     */
    private String isRetry;
    /**
     * Taken from the SDK's first image info and sent only in the success report.
     */
    private String userImage;
    RiskInfo riskInfo;
    WbCloudFaceVerifySdk verifyManager;
    /**
     * Guards every exit path (buttons and back key) so onResult and finish run at most once.
     */
    boolean clicked;

    /**
     * Views are bound first because whichever show method is chosen writes to them.
     */
    private void initViews() {
        this.successIcon = findView(R.id.verify_result_sucess);
        this.failIcon = findView(R.id.verify_result_fail);
        this.tipText = findView(R.id.tip_type);
        this.reasonLayout = findView(R.id.reasonLl);
        this.reasonText = findView(R.id.reason);
        this.reasonText2 = findView(R.id.reason2);
        this.reasonText3 = findView(R.id.reason3);
        this.completeButton = findClickableView(R.id.complete_button);
        this.retryButton = findClickableView(R.id.retry_button);
        this.exitButton = findClickableView(R.id.exit_button);
        if (this.localError) {
            this.showFailView();
        } else if (this.uploadSuccess) {
            this.showSuccessView();
        } else {
            this.showErrorView();
        }
    }

    private void showSuccessView() {
        this.tipText.setText(R.string.wbcf_verify_success);
        this.successIcon.setVisibility(View.VISIBLE);
        this.reasonLayout.setVisibility(View.GONE);
        this.completeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Used for local errors: the reason line is showMsg alone, and the second and third reason
     * lines are hidden.
     */
    private void showFailView() {
        this.tipText.setText(R.string.wbcf_verify_failed);
        this.failIcon.setVisibility(View.VISIBLE);
        // Retry is offered only when isRetry is not "0" and the step index is below 3; for example
        // index 2 shows it, the retry click raises the index to 3, and the next failure hides it.
        if (this.isRetry.equals("0")) {
            this.retryButton.setVisibility(View.GONE);
            this.exitButton.setText(R.string.wbcf_quit_verify);
            this.exitButton.setTextColor(this.getColorCompat(R.color.wbcf_white));
            this.exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
        } else if (this.verifyManager.getStepIndex() < 3) {
            this.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.retryButton.setVisibility(View.GONE);
        }
        this.exitButton.setVisibility(View.VISIBLE);
        WLogger.info("FaceResultFragment", "本地错误！errorCode=" + this.faceCode + "; errorMsg=" + this.faceMsg + "; showMsg=" + this.showMsg);
        this.reasonText.setText(this.showMsg);
        this.reasonText2.setVisibility(View.GONE);
        this.reasonText3.setVisibility(View.GONE);
    }

    /**
     * Used for server and network failures, with the same button setup as showFailView. Codes
     * 51100 and 51200 show the generic request-failure string, and a null code or null message
     * shows the generic error string. Any other code shows faceMsg split into up to three lines.
     */
    private void showErrorView() {
        this.tipText.setText(R.string.wbcf_verify_failed);
        this.failIcon.setVisibility(View.VISIBLE);
        if (this.isRetry.equals("0")) {
            this.retryButton.setVisibility(View.GONE);
            this.exitButton.setText(R.string.wbcf_quit_verify);
            this.exitButton.setTextColor(this.getColorCompat(R.color.wbcf_white));
            this.exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
        } else if (this.verifyManager.getStepIndex() < 3) {
            this.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.retryButton.setVisibility(View.GONE);
        }
        this.exitButton.setVisibility(View.VISIBLE);
        if (this.faceCode != null) {
            if (!this.faceCode.equals("51100") && !this.faceCode.equals("51200")) {
                if (this.faceMsg != null) {
                    WLogger.info("FaceResultFragment", "faceMsg=" + this.faceMsg);
                    // faceMsg may carry up to three reasons separated by ';'
                    if (this.faceMsg.contains(";")) {
                        // Only the first two separators split; later ones are removed, so
                        // "a;b;c;d" gives "a", "b" and "cd".
                        int i = this.faceMsg.indexOf(";");
                        String reason1 = this.faceMsg.substring(0, i);
                        String temp = this.faceMsg.substring(i + 1);
                        WLogger.info("FaceResultFragment", "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);
                        if (temp.contains(";")) {
                            int j = temp.indexOf(";");
                            String reason2 = temp.substring(0, j);
                            String temp2 = temp.substring(j + 1);
                            WLogger.info("FaceResultFragment", "i=" + j + " ;reason2=" + reason2 + " ;temp=" + temp2);
                            String reason3 = temp2.replaceAll(";", "");
                            WLogger.info("FaceResultFragment", "i=" + j + " ;reason3=" + reason3);
                            this.reasonText.setText(reason1);
                            this.reasonText2.setText(reason2);
                            this.reasonText3.setText(reason3);
                            // Returning here skips the final line that hides reasonText3, so all
                            // three reason lines stay visible.
                            return;
                        }
                        // With one separator, "a;b" shows "a" and "b", and the third line is
                        // hidden at the end of the method.
                        WLogger.info("FaceResultFragment", "no more msg! reason2=" + temp);
                        this.reasonText.setText(reason1);
                        this.reasonText2.setText(temp);
                    } else {
                        this.reasonText.setText(this.faceMsg);
                        this.reasonText2.setVisibility(View.GONE);
                    }
                } else {
                    WLogger.error("FaceResultFragment", "faseMsg is null！");
                    this.reasonText.setText(this.getStringCompat(R.string.wbcf_error_msg));
                    this.reasonText2.setVisibility(View.GONE);
                }
            } else {
                WLogger.info("FaceResultFragment", "faceCode=" + this.faceCode + ";faceMsg=" + this.faceMsg);
                this.reasonText.setText(this.getStringCompat(R.string.wbcf_request_fail));
                this.reasonText2.setVisibility(View.GONE);
            }
        } else {
            WLogger.error("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
            this.reasonText.setText(this.getStringCompat(R.string.wbcf_error_msg));
            this.reasonText2.setVisibility(View.GONE);
        }
        // Reached on every path except the three-reason one.
        reasonText3.setVisibility(View.GONE);
    }

    /**
     * The root view must be focusable in touch mode and hold focus, or it would not receive back
     * key events.
     */
    private void registerKeyListener() {
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new ResultKeyListener(this));
    }

    @Override
    public void initLayout() {
        this.inflateLayout(R.layout.wbcf_verify_result_layout);
        this.hideTitleBar();
        this.initViews();
    }

    /**
     * Each branch checks clicked first and sets it before calling out. Complete and exit fall
     * through to finishing the activity; retry returns after switching pages, and ids other than
     * the three buttons do nothing.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.complete_button) {
            if (this.clicked) {
                return;
            }
            // Set before calling out so a second tap during onResult is ignored.
            this.clicked = true;
            // setReady(true) is called before the listener on both the complete and the exit path.
            this.verifyManager.setReady(true);
            if (this.verifyManager.getResultListener() != null) {
                SessionInfo info = new SessionInfo();
                info.setSuccess(true);
                info.setOrderNo(this.verifyManager.getAgreementNo());
                info.setSign(this.sign);
                info.setRiskInfo(this.riskInfo);
                info.setLiveRate(this.liveRate);
                info.setSimilarity(this.similarity);
                info.setUserImage(this.userImage);
                info.setErrorInfo(null);
                this.verifyManager.getResultListener().onResult(info);
            }
            // With no activity there is nothing to finish, so the method returns after reporting.
            if (this.getActivity() == null) {
                return;
            }
        } else if (id == R.id.retry_button) {
            if (!this.clicked) {
                this.clicked = true;
                int stepIndex = this.verifyManager.getStepIndex();
                WLogger.info("FaceResultFragment", "origin retryCount=" + stepIndex);
                // The step index doubles as the retry count: an index of 1 becomes 2 here, and
                // both failure views stop offering retry once it reaches 3.
                int retryCount = stepIndex + 1;
                WLogger.info("FaceResultFragment", "after click retryCount=" + retryCount);
                this.verifyManager.setStepIndex(retryCount);
                AnalyticsReporter.trackEvent(this.getActivity(), "resultpage_retry_clicked", "retryCount=" + retryCount, null);
                bundle.putBoolean("isTryAgain", true);
                ((FaceVerifyActivity)this.getActivity()).switchFragment(FaceVerifyActivity.Page.FaceLiveFragment, bundle);
            }
            return;
        } else if (id == R.id.exit_button) {
            if (this.clicked) {
                return;
            }
            this.clicked = true;
            // Unlike complete, exit checks for an activity before setReady or any report, so a
            // detached fragment reports nothing.
            if (this.getActivity() == null) {
                return;
            }
            this.verifyManager.setReady(true);
            // Local errors report the native-process domain with showMsg as the description.
            // Otherwise codes 51100 and 51200 report the network domain with the generic
            // request-failure text, and any other code reports the server domain with faceMsg.
            // Every error report carries faceMsg as its message.
            if (this.localError) {
                // Without a result listener the activity is finished directly and nothing is
                // reported.
                if (this.verifyManager.getResultListener() == null) {
                    this.getActivity().finish();
                    return;
                }
                SessionInfo info = new SessionInfo();
                info.setSuccess(false);
                info.setOrderNo(this.verifyManager.getAgreementNo());
                info.setSign(this.sign);
                info.setRiskInfo(this.riskInfo);
                info.setLiveRate(this.liveRate);
                info.setSimilarity(this.similarity);
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
                errorInfo.setCode(this.faceCode);
                errorInfo.setDescription(this.showMsg);
                errorInfo.setMessage(this.faceMsg);
                info.setErrorInfo(errorInfo);
                this.verifyManager.getResultListener().onResult(info);
            } else if (this.verifyManager.getResultListener() == null) {
                this.getActivity().finish();
                return;
            } else {
                SessionInfo info2 = new SessionInfo();
                info2.setSuccess(false);
                info2.setOrderNo(this.verifyManager.getAgreementNo());
                info2.setSign(this.sign);
                info2.setRiskInfo(this.riskInfo);
                info2.setLiveRate(this.liveRate);
                info2.setSimilarity(this.similarity);
                ErrorInfo errorInfo2 = new ErrorInfo();
                if ("51100".equals(this.faceCode) || "51200".equals(this.faceCode)) {
                    errorInfo2.setDomain("WBFaceErrorDomainCompareNetwork");
                    errorInfo2.setCode(this.faceCode);
                    errorInfo2.setDescription(this.getStringCompat(R.string.wbcf_request_fail));
                } else {
                    errorInfo2.setDomain("WBFaceErrorDomainCompareServer");
                    errorInfo2.setCode(this.faceCode);
                    errorInfo2.setDescription(this.faceMsg);
                }
                errorInfo2.setMessage(this.faceMsg);
                info2.setErrorInfo(errorInfo2);
                this.verifyManager.getResultListener().onResult(info2);
            }
        } else {
            return;
        }
        this.getActivity().finish();
    }

    /**
     * Runs before onCreateView, so initViews sees these values; with no arguments every outcome
     * field keeps its default and both outcome flags stay false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            Bundle bundle = this.getArguments();
            this.uploadSuccess = bundle.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            this.localError = bundle.getBoolean("faceLocalError");
            this.showMsg = bundle.getString("faceShowMsg");
            this.errorCode = bundle.getInt("errorCode");
            this.faceCode = bundle.getString("faceCode");
            this.faceMsg = bundle.getString("faceMsg");
            this.sign = bundle.getString("sign");
            this.riskInfo = (RiskInfo)bundle.getSerializable("riskInfo");
            this.liveRate = bundle.getString("liveRate");
            this.similarity = bundle.getString("similiraty");
            this.isRetry = bundle.getString("isRetry");
        }
        this.verifyManager = WbCloudFaceVerifySdk.getInstance();
        // userImage stays null when the SDK holds no first image.
        if (this.verifyManager != null && this.verifyManager.getFirstImageInfo() != null) {
            this.userImage = this.verifyManager.getFirstImageInfo().image;
        }
    }

    /**
     * The key listener is set again on each resume, replacing the earlier one and requesting focus
     * anew.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.registerKeyListener();
    }
}
