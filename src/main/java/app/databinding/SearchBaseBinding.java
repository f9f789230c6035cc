/*
 * Holds the views of a searchable list screen: a toolbar, a ConstraintLayout content area, a
 * search field with clear and sort buttons, an item RecyclerView, an empty-state text and a
 * LetterIndexView. It also holds a bindable BrandViewModel field. Unlike most bases here, it
 * declares no abstract setter for that variable.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.BrandViewModel;
import com.mibevo.mall.widget.LetterIndexView;
import com.mibevo.mall.widget.NToolbar;

public abstract class SearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LetterIndexView letterIndex;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView sortButton;

    @NonNull
    public final NToolbar toolbar;

    /**
     * Public and non-final, so it can be assigned directly; null until then.
     */
    @Bindable
    public BrandViewModel mViewModel;

    /**
     * clearButton comes before sortButton; both are ImageViews, so swapping them compiles but
     * exchanges their roles.
     */
    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, ConstraintLayout contentLayout, EditText searchEdit, ImageView clearButton, ImageView sortButton, RecyclerView itemList, TextView emptyText, LetterIndexView letterIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.sortButton = sortButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.letterIndex = letterIndex;
    }

}
