/*
 * Declares the goods share poster screen's ten bound views and its GoodsSharePosterViewModel
 * variable for data binding. A subclass hands the views to the protected constructor, which fixes
 * each one in a final field, and implements setViewModel. getViewModel reads back mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.goods4.GoodsSharePosterViewModel;
import github.xuqk.kdtablayout.KDTabLayout;

/**
 * The views GoodsSharePosterFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class PosterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutTopActions;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ConstraintLayout clPoster;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final KDTabLayout tabLayout;
    @NonNull
    public final TextView tvChangeImage;
    @NonNull
    public final TextView tvSaveImage;
    @NonNull
    public final TextView tvWx;
    @NonNull
    public final TextView tvWxMoment;
    /**
     * Has no initializer and is never written in this class, so it stays null until the subclass
     * or a same-package class sets it.
     */
    @Bindable
    protected GoodsSharePosterViewModel mViewModel;

    /**
     * Reached only through a subclass's super call, since the class is abstract.
     */
    protected PosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutTopActions
        , ImageView ivBack
        , ImageView ivEdit
        , ConstraintLayout clPoster
        , RecyclerView rvImages
        , KDTabLayout tabLayout
        , TextView tvChangeImage
        , TextView tvSaveImage
        , TextView tvWx
        , TextView tvWxMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order must match the field each value lands in. ivBack and ivEdit share a
        // type, and so do the four TextViews at the end, so a swap compiles but binds the wrong
        // view.
        this.layoutTopActions = layoutTopActions;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.clPoster = clPoster;
        this.rvImages = rvImages;
        this.tabLayout = tabLayout;
        this.tvChangeImage = tvChangeImage;
        this.tvSaveImage = tvSaveImage;
        this.tvWx = tvWx;
        this.tvWxMoment = tvWxMoment;
    }

    /**
     * Abstract: the subclass decides how the model is applied to the views.
     */
    public abstract void setViewModel(@Nullable GoodsSharePosterViewModel viewModel);

    @Nullable
    public GoodsSharePosterViewModel getViewModel() {
        return mViewModel;
    }
}
