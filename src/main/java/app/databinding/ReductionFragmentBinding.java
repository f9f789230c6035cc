/*
 * Abstract holder for a tab strip, a pager and a text view, each fixed once in the constructor.
 * The base class receives the binding component, the root and the count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solbebex.baselib.widget.vp.StaticViewPager;
import github.xuqk.kdtablayout.KDTabLayout;

/**
 * The views ReductionFragment reads, in the order the layout holds them.
 */
public abstract class ReductionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final KDTabLayout tab;
    @NonNull
    public final StaticViewPager vp;
    @NonNull
    public final TextView tvAddReduction;

    /**
     * Protected, so only a subclass can build one and supply the views.
     */
    protected ReductionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KDTabLayout tab
        , StaticViewPager vp
        , TextView tvAddReduction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
        this.tvAddReduction = tvAddReduction;
    }
}
