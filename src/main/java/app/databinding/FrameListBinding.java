/*
 * Holds the toolbar, content frame, list and TextView of a list screen, plus a bindable
 * message-settings model whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

import app.settings.MsgSettingViewModel;

public abstract class FrameListBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    @Bindable
    public MsgSettingViewModel model;

    /**
     * Each view goes into the field of the same name, so the caller must pass them in this order;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout contentFrame, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    /**
     * Abstract: how the model reaches the views is left to the subclass.
     */
    public abstract void setModel(@Nullable MsgSettingViewModel model);
}
