// Stand-in for BGAQRCode's ZBar scanner (cn.bingoogolapple.qrcode), a camera that is not rebuilt.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    /**
     * Decodes with ZXing, not ZBar.
     */
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
