package com.webank.facelight.ui;

import android.app.Activity;

/**
 * The verification screen that startVerify opens. Its pages come with the screens behind the licence check.
 */
public class FaceVerifyActivity extends Activity {
}
