/*
 * Declares the five views and the view-model variable of the search-conversation binding, and
 * leaves setViewModel to the subclass. The constructor stores the views only after the base
 * constructor has run. viewModel is protected and has no getter here, so only subclasses and code
 * in the same package can reach it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.MsgSearchViewModel;
import com.solbebex.baselib.widget.FakeStatusBar;

/**
 * Base of SearchFieldBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentSearchConversationBinding extends ViewDataBinding {

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchInputClear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelPrimary;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observed fields the
     * subclass may register.
     */
    public FragmentSearchConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FakeStatusBar statusBar
            , EditText searchInput
            , ImageView searchInputClear
            , RecyclerView recyclerView
            , TextView labelPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.searchInput = searchInput;
        this.searchInputClear = searchInputClear;
        this.recyclerView = recyclerView;
        this.labelPrimary = labelPrimary;
    }

    /**
     * Bindable gives this field a BR property id that change notifications can name.
     */
    @androidx.databinding.Bindable
    protected MsgSearchViewModel viewModel;

    public abstract void setViewModel(@Nullable MsgSearchViewModel ViewModel);
}
