/*
 * Holds eight views of a data-bound form, an NToolbar, three FrameLayouts, an EditText and three
 * TextViews, plus a bindable GoodsDisplaySettingViewModel kept in mViewModel. The subclass maps
 * the layout, passes the views up in field order and implements setViewModel, and getMViewModel
 * reads the field back unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GoodsDisplaySettingViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of FormBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    /**
     * tvSave is typed as a FrameLayout, not a TextView, so any text has to be set on a child view
     * rather than on this field.
     */
    @NonNull
    public final FrameLayout tvSave;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final EditText input;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView btnSalesShowStatus;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView btnSoldOutGoodsShowStatus;

    /**
     * Null until an implementation of setViewModel stores a model here; read it through
     * getMViewModel.
     */
    @Bindable
    @Nullable
    protected GoodsDisplaySettingViewModel mViewModel;

    public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout tvSave
            , FrameLayout flBottom
            , EditText input
            , FrameLayout contentFrame
            , TextView btnSalesShowStatus
            , TextView textView
            , TextView btnSoldOutGoodsShowStatus) {
        // ViewDataBinding is constructed before any final view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvSave = tvSave;
        this.flBottom = flBottom;
        this.input = input;
        this.contentFrame = contentFrame;
        this.btnSalesShowStatus = btnSalesShowStatus;
        this.textView = textView;
        this.btnSoldOutGoodsShowStatus = btnSoldOutGoodsShowStatus;
    }

    public abstract void setViewModel(@Nullable GoodsDisplaySettingViewModel ViewModel);

    @Nullable
    public GoodsDisplaySettingViewModel getMViewModel() {
        return mViewModel;
    }
}
