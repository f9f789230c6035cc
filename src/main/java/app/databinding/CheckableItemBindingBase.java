/*
 * Binds six views of a checkable row: a CheckedTextView, reduce and add ImageViews, and three
 * TextViews, plus one bindable VerifyItem. The subclass passes the views in once and implements
 * setViewModel. getItem reads the item field back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.ui.verify.VerifyViewModel.VerifyItem;

/**
 * Base of CheckableItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {

    @NonNull
    public final CheckedTextView checkedView;

    @NonNull
    public final ImageView reduceImageView;

    @NonNull
    public final ImageView addImageView;

    @NonNull
    public final TextView remainTimesView;

    @NonNull
    public final TextView timeRangeView;

    @NonNull
    public final TextView countView;

    @Bindable
    @Nullable
    protected VerifyItem item;

    public CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CheckedTextView checkedView
            , ImageView reduceImageView
            , ImageView addImageView
            , TextView remainTimesView
            , TextView timeRangeView
            , TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedView = checkedView;
        this.reduceImageView = reduceImageView;
        this.addImageView = addImageView;
        this.remainTimesView = remainTimesView;
        this.timeRangeView = timeRangeView;
        this.countView = countView;
    }

    /**
     * Takes a VerifyItem, or null, despite the method name. The concrete binding supplies the
     * body.
     */
    public abstract void setViewModel(@Nullable VerifyItem viewModel);

    @Nullable
    public VerifyItem getItem() {
        return item;
    }
}
