/*
 * Holds the views of a screen with a toolbar, a search field with a clear icon, a KDTabLayout tab
 * strip, a ViewPager and an empty-state text, so callers can use them without looking views up. It
 * also declares a bindable SearchViewModel variable, which a concrete subclass must apply through
 * setFilter. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.goods5.SearchViewModel;
import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class FilterTabBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final NToolbar toolbar;

    @Bindable
    public SearchViewModel mFilter;

    public FilterTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, EditText searchEdit, ImageView clearIcon, KDTabLayout tabLayout, TextView emptyText, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    public abstract void setFilter(@Nullable SearchViewModel filter);

}
