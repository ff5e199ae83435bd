// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), a camera scanner whose camera is not rebuilt
// here: its frames are the image file that the system property "bgaqrcode.camera.image" names
// (without one, starting the camera reports that it could not be opened). Spotting decodes the
// frame with ZXing and hands the delegate the text of the QR code found.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * This stub never calls it; BGAQRCode reports camera brightness here.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    /**
     * The camera's image file while the camera is on.
     */
    private String camera;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        camera = System.getProperty("bgaqrcode.camera.image");
        if (camera == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        camera = null;
        spotting = false;
    }

    /**
     * Reads frames until one holds a QR code, then stops and reports its text.
     */
    public void startSpot() {
        String image = camera;
        if (image == null || spotting) {
            return;
        }
        spotting = true;
        new Thread(() -> {
            String text = decode(image);
            post(() -> {
                if (!spotting) {
                    return;
                }
                spotting = false;
                if (text == null) {
                    postDelayed(this::startSpot, 500);
                } else if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            });
        }).start();
    }

    private static String decode(String image) {
        Bitmap frame = BitmapFactory.decodeFile(image);
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public void startSpotAndShowRect() {
        // Only starts spotting; BGAQRCode also makes its scan box visible.
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
