/*
 * Holds the toolbar, ten LinearLayout sections and the enclosing ScrollView of one layout, plus a
 * bindable VendorSettingViewModel. A concrete subclass resolves the views, passes them in
 * constructor order and implements setViewModel. The view fields are final, so the section set
 * cannot change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vendor2.VendorSettingViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ScrollFormBinding2 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final LinearLayout section1;
    @NonNull
    public final LinearLayout section2;
    @NonNull
    public final LinearLayout section3;
    @NonNull
    public final LinearLayout section4;
    @NonNull
    public final LinearLayout section5;
    @NonNull
    public final LinearLayout section6;
    @NonNull
    public final LinearLayout section7;
    @NonNull
    public final LinearLayout section8;
    @NonNull
    public final LinearLayout section9;
    @NonNull
    public final LinearLayout section10;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public VendorSettingViewModel mViewModel;
    /**
     * The ten sections share one type and are stored purely by position, so section1 to section10
     * follow argument order. A swapped argument still compiles and binds the wrong row.
     */
    public ScrollFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8, LinearLayout section9, LinearLayout section10, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.section9 = section9;
        this.section10 = section10;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable VendorSettingViewModel viewModel);
}
