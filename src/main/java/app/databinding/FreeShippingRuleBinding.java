/*
 * Holds the views of a free-shipping rule form, with an amount input, an icon, a title, two
 * checkable options and five labels, and a bindable rule entity whose setter a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.FreeShippingEntity;

public abstract class FreeShippingRuleBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckedTextView firstOption;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final CheckedTextView secondOption;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;

    @Bindable
    public FreeShippingEntity.RuleEntity rule;

    /**
     * Parameters run amount input, icon, title, first option, three labels, second option, two
     * labels. The two CheckedTextViews and the five label TextViews share types, so a swapped
     * argument compiles and binds the wrong view.
     */
    public FreeShippingRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountInput, ImageView iconImage, TextView titleText, CheckedTextView firstOption, TextView labelOne, TextView labelTwo, TextView labelThree, CheckedTextView secondOption, TextView labelFour, TextView labelFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstOption = firstOption;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.secondOption = secondOption;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    public abstract void setRule(@Nullable FreeShippingEntity.RuleEntity rule);
}
