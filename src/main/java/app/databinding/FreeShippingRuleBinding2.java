/*
 * Binds one free-shipping rule to a row layout and redraws its views from a bitmask of pending
 * changes. setRule and setVariable store the rule and set bit 0x1, invalidateAll sets bit 0x2, and
 * each calls requestRebind, which leads to executeBindings. That method reads the rule's type and
 * area names, then writes the joined areas, the input hint, the unit text and the two checked
 * options together, because any pending bit rebinds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.repository.entity.FreeShippingEntity;

public class FreeShippingRuleBinding2 extends FreeShippingRuleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 10 of the bindings array; slots 0 to 4 hold the views the
     * layout tags for binding, so the array below is sized 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.label_five_2, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_one_2, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_four_2, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_two_3, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_three_2, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.icon_image, 10);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FreeShippingRuleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views by slot; the casts in the next
        // constructor must follow these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FreeShippingRuleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (CheckedTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (CheckedTextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.amountInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view even if no rule is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: a full refresh replaces whatever bits were
                // pending, and executeBindings rebinds all views either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setRule((FreeShippingEntity.RuleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule(@Nullable FreeShippingEntity.RuleEntity Rule) {
        this.rule = Rule;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same field; the bit set here
            // stays until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setRule arriving during this
        // pass sets a new bit for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeShippingEntity.RuleEntity rule = this.rule;
        String type = null;
        boolean isAmountType = false;
        boolean isCountType = false;
        String valueHint = null;
        String unit = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (rule != null) {
                    // read rule.type
                    type = rule.getType();
                }

                // Type "1" makes isAmountType true and "2" makes isCountType true; a null rule, a
                // null type or any other value leaves both false.
                if (type != null) {
                    // read rule.type.contentEquals("1")
                    isAmountType = type.contentEquals("1");
                    // read rule.type.contentEquals("2")
                    isCountType = type.contentEquals("2");
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isAmountType) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // Every case other than type "1", including a missing rule, gets the second unit
                // and hint.
                unit = isAmountType ? "元" : "件";
                valueHint = isAmountType ? "请输入金额" : "请输入件数";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // rule.areaNameList, joined, is the rule's area.
            TextViewBindingAdapter.setText(this.labelOne, rule == null ? null : android.text.TextUtils.join("、", rule.getAreaNameList()));
            this.amountInput.setHint(valueHint);
            TextViewBindingAdapter.setText(this.titleText, unit);
            // With type "2" only firstOption is checked, with "1" only secondOption; with any
            // other type neither is.
            this.firstOption.setChecked(isCountType);
            this.secondOption.setChecked(isAmountType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rule
        flag 1 (0x2L): null
    flag mapping end*/
}
