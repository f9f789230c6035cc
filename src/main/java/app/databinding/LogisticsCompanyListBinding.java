/*
 * Declares seven views of a layout (an NToolbar, an EditText, an ImageView, a RecyclerView, a
 * ConstraintLayout and two TextViews) for a generated subclass to supply. There is no variable, so
 * nothing here reacts to data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views LogisticsCompanyListFragment reads, in the order the layout holds them.
 */
public abstract class LogisticsCompanyListBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearSearchBox;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ConstraintLayout clEmpty;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvCompanyListConfirm;

    /**
     * Protected, so only subclasses construct it; tvFeedback and tvCompanyListConfirm share a
     * type, so swapping those two arguments compiles but binds the wrong views.
     */
    protected LogisticsCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , EditText etSearch
        , ImageView ivClearSearchBox
        , RecyclerView rv
        , ConstraintLayout clEmpty
        , TextView tvFeedback
        , TextView tvCompanyListConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etSearch = etSearch;
        this.ivClearSearchBox = ivClearSearchBox;
        this.rv = rv;
        this.clEmpty = clEmpty;
        this.tvFeedback = tvFeedback;
        this.tvCompanyListConfirm = tvCompanyListConfirm;
    }
}
