/*
 * Holds the toolbar, two FrameLayouts and two TextViews of one layout, plus a bindable
 * GoodsNotifyViewModel. A concrete subclass resolves the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GoodsNotifyViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarFramesBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Holds null until a model is assigned.
     */
    @Bindable
    public GoodsNotifyViewModel mViewModel;
    /**
     * leftFrame and rightFrame, and likewise the two TextViews, share types, so only argument
     * order tells them apart.
     */
    public ToolbarFramesBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout leftFrame, FrameLayout rightFrame, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable GoodsNotifyViewModel viewModel);
}
