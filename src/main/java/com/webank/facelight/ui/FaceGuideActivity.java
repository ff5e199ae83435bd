package com.webank.facelight.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.net.AuthUploadRequest;

/**
 * The authorization guide that startVerify opens when the login asks for it: the protocol's
 * checkbox enables the confirm button, its link opens the protocol, agreeing records the
 * agreement and goes on to the verification; the back button, shown after a while, ends the
 * verification as cancelled.
 */
public class FaceGuideActivity extends Activity {
    WbCloudFaceVerifySdk verifySdk;
    TextView confirmButton;
    View delayedView;
    private FaceGuideCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbcf_face_guide_layout);
        verifySdk = WbCloudFaceVerifySdk.getInstance();
        delayedView = findViewById(R.id.wbcf_guide_back);
        delayedView.setOnClickListener(new FaceGuideBackClickListener(this));
        ((TextView) findViewById(R.id.wbcf_guide_corp)).setText(verifySdk.getProtocolCorpName());
        CheckBox protocol = findViewById(R.id.wbcf_protocol_cb);
        protocol.setOnCheckedChangeListener(new ProtocolCheckedListener(this));
        protocol.setOnClickListener(new ProtocolClickListener(this));
        findViewById(R.id.wbcf_protocol_details).setOnClickListener(new ProtocolDetailClickListener(this));
        confirmButton = findViewById(R.id.wbcf_protocol_confirm);
        confirmButton.setOnClickListener(new ProtocolAgreeClickListener(this));
        // The confirm button starts disabled; only the protocol checkbox's listener can enable it.
        confirmButton.setEnabled(false);
        // The back-visible time must parse as a long; any other text throws here and onCreate
        // stops.
        long delay = Long.parseLong(verifySdk.getAuthBackVisibleTime());
        // The same value is passed as both arguments of the countdown.
        timer = new FaceGuideCountDownTimer(this, delay, delay);
        timer.start();
    }

    void onProtocolAgreed() {
        // The agreement upload is started but not awaited; the verification opens straight after,
        // whatever its callback later gets.
        AuthUploadRequest.requestExec(verifySdk.getHttpClient(), verifySdk.getProtocolCorpName(), verifySdk.getProtocolNo(), new AuthUploadCallback(this));
        startActivity(new Intent(this, FaceVerifyActivity.class));
        // Zero for both resources switches screens with no animation.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown cannot act on a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
