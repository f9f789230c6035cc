// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-core, not served). The camera is a
// device: this view opens none and shows no preview; it keeps the scanner's state (previewing, spotting,
// torch) and decodes pictures it is given, handing the result to the delegate on the main thread as the
// library does.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        /** a code was read; null when the picture holds none */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate mDelegate;
    protected boolean mPreviewing;
    protected boolean mSpotAble;
    protected boolean mFlashlightOn;
    protected boolean mScanBarcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Reads the code in a picture; the subclass does the decoding. Null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Decodes the picture at a path and hands the result to the delegate. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
        decodeQRCode(bitmap);
    }

    /** Decodes a picture and hands the result to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        final String result = bitmap == null ? null : processBitmapData(bitmap);
        mainHandler.post(() -> {
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        });
    }

    /** the scan box for QR codes */
    public void changeToScanQRCodeStyle() {
        mScanBarcodeStyle = false;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    /** stops the camera and drops the delegate */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** only while the preview runs */
    public void openFlashlight() {
        if (mPreviewing) mFlashlightOn = true;
    }

    /** reads codes again */
    public void startSpot() {
        mSpotAble = true;
    }

    /** starts the camera (if stopped) and reading */
    public void startSpotAndShowRect() {
        mPreviewing = true;
        mSpotAble = true;
    }

    /** stops reading, the preview and the torch */
    public void stopCamera() {
        mSpotAble = false;
        mPreviewing = false;
        mFlashlightOn = false;
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    public boolean isSpotting() {
        return mSpotAble;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }
}
