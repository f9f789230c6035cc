/*
 * Holds a code-scanning screen's views: a status-bar widget, two ImageViews, the ZXingView scanner
 * from the bingoogolapple qrcode library, three TextViews and a plain View. It also holds a
 * bindable pickup model whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.solbebex.baselib.widget.FakeStatusBar;

import app.qrscan.PickupViewModel;

public abstract class ScannerBinding extends ViewDataBinding {
    @NonNull
    public final FakeStatusBar statusBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView flashImage;
    @NonNull
    public final ZXingView scannerView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View overlayView;

    @Bindable
    public PickupViewModel model;

    /**
     * Each view lands in the field of the same name; the two ImageViews and three TextViews share
     * types, so their argument order alone decides which field each ends up in.
     */
    public ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, FakeStatusBar statusBar, ImageView backImage, ImageView flashImage, ZXingView scannerView, TextView hintText, TextView resultText, TextView actionText, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.backImage = backImage;
        this.flashImage = flashImage;
        this.scannerView = scannerView;
        this.hintText = hintText;
        this.resultText = resultText;
        this.actionText = actionText;
        this.overlayView = overlayView;
    }

    public abstract void setModel(@Nullable PickupViewModel model);
}
