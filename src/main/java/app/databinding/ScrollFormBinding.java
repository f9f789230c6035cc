/*
 * Holds typed references to a scrollable form: a toolbar, a ScrollView, a title text, a submit
 * text, and several frame and linear containers for header, info, actions, sections, footer and
 * bottom. It also holds the bound transfer-settings view model. The setter for that model is
 * abstract, so the concrete subclass implements how assigning it triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

public abstract class ScrollFormBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public app.viewmodel2.TransSettingViewModel mViewModel;

    /**
     * Takes ten views in a fixed order that differs from the field order. Subclasses must match
     * this signature, or views of the same type, such as the FrameLayouts, would silently land in
     * the wrong fields.
     */
    public ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout headerContainer, LinearLayout infoContainer
        , LinearLayout actionContainer, FrameLayout footerContainer, LinearLayout sectionContainer
        , FrameLayout bottomContainer, ScrollView scrollView, TextView titleText
        , TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerContainer = footerContainer;
        this.bottomContainer = bottomContainer;
        this.infoContainer = infoContainer;
        this.headerContainer = headerContainer;
        this.submitText = submitText;
        this.toolbar = toolbar;
        this.actionContainer = actionContainer;
        this.sectionContainer = sectionContainer;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }
    /**
     * Implementations are expected to store the model and request a rebind; null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable app.viewmodel2.TransSettingViewModel viewModel);
}
