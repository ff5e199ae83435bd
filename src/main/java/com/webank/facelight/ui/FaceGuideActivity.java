package com.webank.facelight.ui;

import android.app.Activity;

/**
 * The authorization guide page that startVerify opens when the login asks for it. Its pages come with the screens behind the licence check.
 */
public class FaceGuideActivity extends Activity {
}
