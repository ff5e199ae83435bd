// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), a camera scanner that is not rebuilt here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The scan frame's tip.
 */
public class ScanBoxView extends TextView {

    /**
     * A text tip only; BGAQRCode's draws the scan frame.
     */
    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setText("将二维码放入框内，即可自动扫描");
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
