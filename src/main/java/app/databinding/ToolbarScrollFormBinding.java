/*
 * Base type for a scrolling form screen tied to a ShippingTemplateViewModel: it stores final
 * references to a toolbar, four frames, two linear layouts, an edit text, a submit text and the
 * scroll view, and declares the view model as a bindable variable. Subclasses supply the views to
 * the constructor and implement setViewModel, so code holding this base type can set the model
 * without knowing the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScrollFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameFirst;
    @NonNull
    public final android.widget.FrameLayout frameFourth;
    @NonNull
    public final android.widget.FrameLayout frameSecond;
    @NonNull
    public final android.widget.FrameLayout frameThird;
    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout linearFirst;
    @NonNull
    public final android.widget.LinearLayout linearSecond;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    // variables
    @Bindable
    public app.shipping.ShippingTemplateViewModel mViewModel;

    /**
     * The parameter order, toolbar first and submit text last, differs from the field order, so
     * views must be passed by this signature; each is assigned to its matching field.
     */
    public ToolbarScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.NToolbar Toolbar
        , android.widget.FrameLayout FrameFirst
        , android.widget.FrameLayout FrameSecond
        , android.widget.FrameLayout FrameThird
        , android.widget.EditText EditText
        , android.widget.FrameLayout FrameFourth
        , android.widget.LinearLayout LinearFirst
        , android.widget.LinearLayout LinearSecond
        , android.widget.ScrollView ScrollView
        , android.widget.TextView SubmitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameFirst = FrameFirst;
        this.frameFourth = FrameFourth;
        this.frameSecond = FrameSecond;
        this.frameThird = FrameThird;
        this.toolbar = Toolbar;
        this.linearFirst = LinearFirst;
        this.linearSecond = LinearSecond;
        this.editText = EditText;
        this.submitText = SubmitText;
        this.scrollView = ScrollView;
    }

    /**
     * Declared abstract so the concrete subclass decides how a new model is stored and when the
     * views are rebound.
     */
    public abstract void setViewModel(@Nullable app.shipping.ShippingTemplateViewModel ViewModel);
}
