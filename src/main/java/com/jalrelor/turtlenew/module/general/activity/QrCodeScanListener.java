/*
 * Receives scan events from QrGetActivity's ZBar view. A decoded result vibrates the device and is
 * passed to handleScanResult. Changes in ambient brightness add or remove a low-light hint on the
 * scan box text.
 */
package com.jalrelor.turtlenew.module.general.activity;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.LogUtils;

class QrCodeScanListener implements QRCodeView.Delegate {

  final QrGetActivity activity;

  QrCodeScanListener(QrGetActivity activity) {
    this.activity = activity;
  }

  @Override public void onScanQRCodeSuccess(String result) {

    LogUtils.e("result:" + result);
    activity.vibrate();
    activity.handleScanResult(result);
  }

  @Override public void onCameraAmbientBrightnessChanged(boolean isDark) {
    String tipText = activity.mZbarview.getScanBoxView().getTipText();
    String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
    if (isDark) {
      // The contains check stops the hint from being appended twice on repeated dark reports.
      // Removal keeps only the text before the hint, so tip T plus the hint becomes T again.
      if (!tipText.contains(ambientBrightnessTip)) {
        activity.mZbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
      }
    } else {
      if (tipText.contains(ambientBrightnessTip)) {
        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
        activity.mZbarview.getScanBoxView().setTipText(tipText);
      }
    }
  }

  @Override public void onScanQRCodeOpenCameraError() {

  }

}
