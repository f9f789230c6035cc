/*
 * Holds typed references to twelve views of a logistics-editing layout, including a text input, a
 * list and three plain views, plus a nullable ModifyLogisticsInfoEntity slot. A concrete subclass
 * passes the views up in field order; the entity is written through the abstract setModifyInfo and
 * read back through getModifyInfo, both working on the modifyInfo field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity;

/**
 * Base of ModifyLogisticsBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseModifyLogisticsBinding extends ViewDataBinding {

    @NonNull
    public final EditText logisticsInput;

    @NonNull
    public final ImageView logisticsTag;

    /**
     * logisticsScan, logisticsInfo and record are all LinearLayout and can be swapped with no
     * compile error.
     */
    @NonNull
    public final LinearLayout logisticsScan;

    @NonNull
    public final LinearLayout logisticsInfo;

    @NonNull
    public final LinearLayout record;

    /**
     * express is the only RecyclerView in this binding.
     */
    @NonNull
    public final RecyclerView express;

    @NonNull
    public final TextView selectLabel;

    @NonNull
    public final TextView logistics;

    @NonNull
    public final TextView distribution;

    /**
     * The last three fields are typed plain View, so any View subclass fits them and a wrong order
     * among them is not caught.
     */
    @NonNull
    public final View expressTag;

    @NonNull
    public final View logisticsTag11;

    @NonNull
    public final View orderStatus;

    @Bindable
    @Nullable
    protected ModifyLogisticsInfoEntity modifyInfo;

    public BaseModifyLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText logisticsInput
            , ImageView logisticsTag
            , LinearLayout logisticsScan
            , LinearLayout logisticsInfo
            , LinearLayout record
            , RecyclerView express
            , TextView selectLabel
            , TextView logistics
            , TextView distribution
            , View expressTag
            , View logisticsTag11
            , View orderStatus) {
        // The base constructor keeps _root as the view getRoot() returns and sizes its table of
        // observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.logisticsInput = logisticsInput;
        this.logisticsTag = logisticsTag;
        this.logisticsScan = logisticsScan;
        this.logisticsInfo = logisticsInfo;
        this.record = record;
        this.express = express;
        this.selectLabel = selectLabel;
        this.logistics = logistics;
        this.distribution = distribution;
        this.expressTag = expressTag;
        this.logisticsTag11 = logisticsTag11;
        this.orderStatus = orderStatus;
    }

    public abstract void setModifyInfo(@Nullable ModifyLogisticsInfoEntity ModifyInfo);

    @Nullable
    public ModifyLogisticsInfoEntity getModifyInfo() {
        // Returns null until setModifyInfo has stored an entity through the subclass.
        return modifyInfo;
    }
}
