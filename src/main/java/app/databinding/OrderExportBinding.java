/*
 * Holds the order export screen's six bound views and its OrderExportViewModel variable for data
 * binding. A subclass passes each view to the constructor, which keeps it in a final field, and
 * implements setVm. getVm reads back mVm, which that setter is left to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.order.dialog.OrderExportViewModel;

/**
 * The views OrderExportFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class OrderExportBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final ImageView ivOrderStatusArrow;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvExport;
    @Bindable
    protected OrderExportViewModel mVm;

    protected OrderExportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvStartTime
        , TextView tvEndTime
        , TextView tvOrderStatus
        , ImageView ivOrderStatusArrow
        , TextView tvEmail
        , TextView tvExport) {
        // Java requires this call first, so no view field is set while ViewDataBinding's
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvOrderStatus = tvOrderStatus;
        this.ivOrderStatusArrow = ivOrderStatusArrow;
        this.tvEmail = tvEmail;
        this.tvExport = tvExport;
    }

    public abstract void setVm(@Nullable OrderExportViewModel vm);

    @Nullable
    public OrderExportViewModel getVm() {
        return mVm;
    }
}
