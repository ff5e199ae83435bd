package com.webank.facelight.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.webank.facelight.R;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.mbank.pinning.HttpClient;

/**
 * The authorization protocol's text, a web page of the face service; a certificate error asks
 * the user whether to go on.
 */
public class FaceProtocalActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbcf_protocol_layout);
        findViewById(R.id.wbcf_protocol_back).setOnClickListener(new ProtocolBackClickListener(this));
        webView = findViewById(R.id.wbcf_protocol_webview);
        webView.setOnLongClickListener(new ProtocolLongClickListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The page load waits on the handler until the user picks a button; each listener
                // is given the handler to proceed or cancel it.
                new AlertDialog.Builder(FaceProtocalActivity.this)
                        .setMessage("证书校验失败，是否继续访问？")
                        .setPositiveButton("继续", new SslProceedClickListener(FaceProtocalActivity.this, handler))
                        .setNegativeButton("取消", new SslCancelClickListener(FaceProtocalActivity.this, handler))
                        .show();
            }
        });
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // The page is chosen by the same corp name and protocol number that the guide shows and
        // uploads on agreement.
        webView.loadUrl(HttpClient.serverUrl("https://kyc-api.example/web/face_protocol.html?corp="
                + sdk.getProtocolCorpName() + "&version=" + sdk.getProtocolNo()));
    }
}
