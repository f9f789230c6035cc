/*
 * Holds typed references to ten views of one edit layout for a concrete subclass; it declares no
 * bindable variable, so it keeps no model state and has no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FormEditBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseFormEditBinding extends ViewDataBinding {

    /**
     * inputFive is typed plain View, so any View subclass fits this first parameter and an order
     * mistake there is not caught.
     */
    @NonNull
    public final View inputFive;

    /**
     * inputOne, inputSeven and inputSix are all EditText, and their parameter order, not their
     * names' numbers, fixes which view each holds.
     */
    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputSeven;

    @NonNull
    public final EditText inputSix;

    @NonNull
    public final ImageView inputTwo;

    /**
     * The last five arguments are TextView and can be swapped with no compile error.
     */
    @NonNull
    public final TextView otherSix;

    @NonNull
    public final TextView otherEleven;

    @NonNull
    public final TextView sevenDescriptions;

    @NonNull
    public final TextView sevenName;

    @NonNull
    public final TextView sevenPrice;

    public BaseFormEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View inputFive
            , EditText inputOne
            , EditText inputSeven
            , EditText inputSix
            , ImageView inputTwo
            , TextView otherSix
            , TextView otherEleven
            , TextView sevenDescriptions
            , TextView sevenName
            , TextView sevenPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputFive = inputFive;
        this.inputOne = inputOne;
        this.inputSeven = inputSeven;
        this.inputSix = inputSix;
        this.inputTwo = inputTwo;
        this.otherSix = otherSix;
        this.otherEleven = otherEleven;
        this.sevenDescriptions = sevenDescriptions;
        this.sevenName = sevenName;
        this.sevenPrice = sevenPrice;
    }
}
