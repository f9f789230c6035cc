/*
 * Declares ten final view references for a scanning screen, among them a ZXingView scanner and a
 * FakeStatusBar, and assigns each one once in the constructor. It binds no variables and holds no
 * logic of its own; a subclass locates the views in its layout and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.solbebex.baselib.widget.FakeStatusBar;

/**
 * Base of ScanPageBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentVerifyQrScanBinding extends ViewDataBinding {

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView flashImage;

    @NonNull
    public final ZXingView scannerView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView tvVerifyRecord;

    @NonNull
    public final TextView tvVerifyManual;

    @NonNull
    public final View v;

    /**
     * Public, but the class is abstract, so only subclass constructors reach it. Each argument is
     * stored unchecked in the field of the same name, and _localFieldCount goes to ViewDataBinding
     * to size its observed-field slots.
     */
    public FragmentVerifyQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FakeStatusBar statusBar
            , ImageView avatar
            , TextView flashImage
            , ZXingView scannerView
            , TextView hintText
            , TextView resultText
            , TextView btnBack
            , TextView tvVerifyRecord
            , TextView tvVerifyManual
            , View v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.avatar = avatar;
        this.flashImage = flashImage;
        this.scannerView = scannerView;
        this.hintText = hintText;
        this.resultText = resultText;
        this.btnBack = btnBack;
        this.tvVerifyRecord = tvVerifyRecord;
        this.tvVerifyManual = tvVerifyManual;
        this.v = v;
    }
}
