/*
 * Holds the frame and image view of one inflated layout, plus a bindable LeaveMsgFieldItem. A
 * concrete subclass passes the views to the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.leavemsg.LeaveMsgFieldItem;

public abstract class ImagePickerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageView;
    /**
     * Holds null until a model is assigned.
     */
    @Bindable
    public LeaveMsgFieldItem mViewModel;
    public ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageView = imageView;
    }
    public abstract void setViewModel(@Nullable LeaveMsgFieldItem viewModel);
}
