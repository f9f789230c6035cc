/*
 * Holds typed references to eighteen views of one form layout with dividers, a search input, two
 * view groups and labels, for a concrete subclass. It declares no bindable variable, so it keeps
 * no model state and has no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LargeFormBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseLargeFormBinding extends ViewDataBinding {

    /**
     * Four plain View fields come first; any View subclass fits these parameters, so swapping them
     * is not caught by the compiler.
     */
    @NonNull
    public final View div2;

    @NonNull
    public final View divMiddle;

    @NonNull
    public final View divTop;

    @NonNull
    public final View divBottom;

    @NonNull
    public final EditText searchText;

    /**
     * A ConstraintLayout Group has no drawing of its own; changing its visibility applies to each
     * view it references, so hiding searchGroup hides those views together.
     */
    @NonNull
    public final Group searchGroupSub;

    @NonNull
    public final Group searchGroup;

    /**
     * Eleven TextView fields follow to the end, sharing one type, so their order in the subclass
     * call alone decides which view each holds.
     */
    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView searchDivSub;

    @NonNull
    public final TextView div1;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emptyDiv;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView titleText;

    public BaseLargeFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View div2
            , View divMiddle
            , View divTop
            , View divBottom
            , EditText searchText
            , Group searchGroupSub
            , Group searchGroup
            , TextView descText
            , TextView countText
            , TextView noteText
            , TextView infoText
            , TextView searchDivSub
            , TextView div1
            , TextView optionText
            , TextView subtitleText
            , TextView emptyDiv
            , TextView totalText
            , TextView titleText) {
        // The base constructor keeps _root as the view getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.div2 = div2;
        this.divMiddle = divMiddle;
        this.divTop = divTop;
        this.divBottom = divBottom;
        this.searchText = searchText;
        this.searchGroupSub = searchGroupSub;
        this.searchGroup = searchGroup;
        this.descText = descText;
        this.countText = countText;
        this.noteText = noteText;
        this.infoText = infoText;
        this.searchDivSub = searchDivSub;
        this.div1 = div1;
        this.optionText = optionText;
        this.subtitleText = subtitleText;
        this.emptyDiv = emptyDiv;
        this.totalText = totalText;
        this.titleText = titleText;
    }
}
