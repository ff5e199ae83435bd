/*
 * Scanner screen that reads QR codes with a ZBarView and acts on each decoded text. The camera
 * runs between onStart and onStop, and the view is released in onDestroy. QrCodeScanListener calls
 * vibrate and handleScanResult for each result. A login code is sent to the server with
 * QrLoginCallback, which closes the screen on success; any other text is shown in a dialog.
 */
package com.jalrelor.turtlenew.module.general.activity;

import android.app.AlertDialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseAppActivity;

public class QrGetActivity extends BaseAppActivity {

  @BindView(R.id.zbarview) ZBarView mZbarview;
  @BindView(R.id.top_bar) Toolbar mTopBar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void initListener() {
    super.initListener();
    mTopBar.setNavigationOnClickListener(new QrGetBackClickListener(this));
    mZbarview.setDelegate(new QrCodeScanListener(this));
  }

  @Override protected void onStart() {
    super.onStart();
    // 启动摄像头并开始识别
    mZbarview.startCamera();
    mZbarview.startSpotAndShowRect();
  }

  @Override protected void onStop() {
    // 停止摄像头
    mZbarview.stopCamera();
    super.onStop();
  }

  @Override protected void onDestroy() {
    // 释放扫描控件
    mZbarview.onDestroy();
    super.onDestroy();
  }

  final void vibrate() {
    // Vibrates for 200 ms as scan feedback and relies on the vibrator service being available.
    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    //noinspection ConstantConditions
    vibrator.vibrate(200);
  }

  void handleScanResult(String result) {
    // A null or empty result only restarts recognition on the running camera so the user can scan
    // again.
    if (result == null || result.length() == 0) {
      mZbarview.startSpot();
    } else if (result.contains("/api/account/login_qrcode?qrcode=")) {
      //登录二维码，取出 qrcode= 之后的部分
      String qrcode = result.split("qrcode=", 2)[1];
      LogUtils.e(qrcode);
      ApiClient.loginByQrCode(qrcode, new QrLoginCallback(this), this);
    } else {
      showResultDialog(result);
    }
  }

  private void showResultDialog(String text) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(text);
    builder.setNeutralButton("确定", new ResultDialogClickListener(this));
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_qr_get;
  }
}
