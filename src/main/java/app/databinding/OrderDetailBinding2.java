/*
 * Binds a sort and filter panel to a view model that exposes three LiveData values: an order-by
 * string, an order-type string and a boolean toggle. They are registered as local fields 0, 1 and
 * 2, and a change in each sets dirty bit 0x1, 0x2 or 0x4. Setting the model sets 0x8, and
 * invalidateAll sets 0x10. executeBindings takes a snapshot of these bits and works out three
 * things: which of four labels the order-by value highlights, which of two icons shows when
 * order-by is "2", and the colour and filter icon for the toggle. Each group is applied only under
 * its own mask. Derived bits from 0x20 up are ORed into the local snapshot only and never reach
 * mDirtyFlags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import distribution.DistributionGoodsViewModel2;

public class OrderDetailBinding2 extends ListScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 34 are views found by resource id; slots 0 to 8 are tagged views, the ones
        // carrying bindings.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.right_panel, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_five, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.footer_container_2, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_container_2, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.top_container_2, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.refresh_layout, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame_2, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.header_divider, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_layout_2, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_content, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.second_list_2, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider_bottom, 22);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_three_3, 23);
        sViewsWithIds.put(com.mibevo.mall.R.id.code_input, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.name_input, 25);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider_middle, 26);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_six, 27);
        sViewsWithIds.put(com.mibevo.mall.R.id.fourth_list_2, 28);
        sViewsWithIds.put(com.mibevo.mall.R.id.shadow_view, 29);
        sViewsWithIds.put(com.mibevo.mall.R.id.fourth_text, 30);
        sViewsWithIds.put(com.mibevo.mall.R.id.first_list, 31);
        sViewsWithIds.put(com.mibevo.mall.R.id.fourth_list, 32);
        sViewsWithIds.put(com.mibevo.mall.R.id.eighth_text, 33);
        sViewsWithIds.put(com.mibevo.mall.R.id.fifth_text, 34);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView actionIcon;

    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: 0 to 8 for tagged views and 9 to 34 for the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 is the count of observed local fields: order-by, toggle and order-type.
        super(bindingComponent, root, 3
                , (com.mibevo.mall.widget.NToolbar) bindings[9]
                , (android.view.View) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[29]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[24]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.ScrollView) bindings[20]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[27]
                );
        this.titleText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.valueText = (android.widget.TextView) bindings[7];
        this.valueText.setTag(null);
        this.actionIcon = (android.widget.ImageView) bindings[8];
        this.actionIcon.setTag(null);
        setRootTag(root);
        // The start bit 0x10 lies inside every group mask (0x19, 0x1a, 0x1d, 0x1f), so the first
        // pass reads order-by and toggle and sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 9 selects the model; a value of another type fails the cast.
        if (9 == variableId) {
            setModel((distribution.DistributionGoodsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable distribution.DistributionGoodsViewModel2 Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x8 is also inside every group mask, so a new model re-reads order-by and toggle
            // and re-registers their LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration indices in executeBindings: 0 order-by, 1
        // toggle, 2 order-type.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onChangeFlagLiveData((app.common.state.ToggleLiveData) object, fieldId);
            case 2 :
                return onChangeRemarkLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(app.common.state.StringLiveData TitleLiveData, int fieldId) {
        // Bit 0x1 (order-by) feeds masks 0x19 and 0x1d, so both the label highlights and the icon
        // visibility are redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagLiveData(app.common.state.ToggleLiveData FlagLiveData, int fieldId) {
        // Bit 0x2 (toggle) feeds only mask 0x1a, which covers the value text and the action icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemarkLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> RemarkLiveData, int fieldId) {
        // Bit 0x4 (order-type) feeds only mask 0x1d: icon visibility is recomputed, but label
        // colours are not reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        DistributionGoodsViewModel2 model = this.model;
        boolean orderByIs4;
        boolean orderByIs1;
        boolean orderByIs3;
        boolean orderByIs2;
        int titleTextColor;
        int leftTextColor;
        int rightTextColor;
        int statusTextColor;
        boolean taxToggleValue;
        int valueTextColor;
        Drawable actionIconDrawable;
        // Mask 0x1f covers all five source bits; with none set, every output falls back to false,
        // 0 or null, and no view is touched, since each apply step below is gated by a subset of
        // these bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x1d includes the order-type bit because icon visibility needs orderByIs2,
            // which is worked out in this block.
            if ((dirtyFlags & 0x1dL) != 0) {
                StringLiveData orderBy = null;
                if (model != null) {
                    // read model.orderBy
                    orderBy = model.getOrderBy();
                }
                // Registering even a null value drops the observer on any previous order-by
                // LiveData.
                updateLiveDataRegistration(0, orderBy);
                String orderByValue = null;
                if (orderBy != null) {
                    // read model.orderBy.value
                    orderByValue = orderBy.getValue();
                }
                // Mask 0x19 leaves out the order-type bit, so a change to order-type alone skips
                // the colour lookups.
                if ((dirtyFlags & 0x19L) != 0) {
                    // orderBy values "4", "1" and "3" highlight titleText, leftText and rightText
                    if (orderByValue != null) {
                        // contentEquals compares characters exactly, so values such as " 4" or
                        // "04" highlight no label.
                        orderByIs4 = orderByValue.contentEquals("4");
                        orderByIs1 = orderByValue.contentEquals("1");
                        orderByIs3 = orderByValue.contentEquals("3");
                    } else {
                        // A null order-by highlights none of the three labels; each gets the
                        // normal colour.
                        orderByIs1 = false;
                        orderByIs3 = false;
                        orderByIs4 = false;
                    }
                    // Each OR records in the local snapshot which side of the choice was taken.
                    dirtyFlags |= orderByIs4 ? 0x400L : 0x200L;
                    dirtyFlags |= orderByIs1 ? 0x100L : 0x80L;
                    dirtyFlags |= orderByIs3 ? 0x40L : 0x20L;
                    // Colours are resolved from resources on each pass: the highlighted label gets
                    // label_text_checked and the rest get label_text_normal.
                    titleTextColor = orderByIs4 ? ViewDataBinding.getColorFromResource(titleText, com.mibevo.mall.R.color.label_text_checked)
                            : ViewDataBinding.getColorFromResource(titleText, com.mibevo.mall.R.color.label_text_normal);
                    leftTextColor = orderByIs1 ? ViewDataBinding.getColorFromResource(leftText, com.mibevo.mall.R.color.label_text_checked)
                            : ViewDataBinding.getColorFromResource(leftText, com.mibevo.mall.R.color.label_text_normal);
                    rightTextColor = orderByIs3 ? ViewDataBinding.getColorFromResource(rightText, com.mibevo.mall.R.color.label_text_checked)
                            : ViewDataBinding.getColorFromResource(rightText, com.mibevo.mall.R.color.label_text_normal);
                } else {
                    // These zeros never reach the views, because the colour step below is gated by
                    // the same 0x19 mask.
                    rightTextColor = 0;
                    orderByIs1 = false;
                    orderByIs3 = false;
                    titleTextColor = 0;
                    orderByIs4 = false;
                    leftTextColor = 0;
                }
                // orderByIs2 is computed outside the 0x19 check because icon visibility, gated by
                // 0x1d, needs it even when only order-type changed.
                if (orderByValue != null) {
                    orderByIs2 = orderByValue.contentEquals("2");
                } else {
                    orderByIs2 = false;
                }
                if (orderByIs2) {
                    // Order-by "2" sets both 0x4000 and 0x10000, which opens the order-type block
                    // below. Any other value sets 0x2000 and 0x8000 instead, so order-type is
                    // neither read nor registered in that pass.
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= orderByIs2 ? 0x40000L : 0x20000L;
                    // statusText follows order-by "2" the way the other labels follow "4", "1" and
                    // "3".
                    statusTextColor = orderByIs2 ? ViewDataBinding.getColorFromResource(statusText, com.mibevo.mall.R.color.label_text_checked)
                            : ViewDataBinding.getColorFromResource(statusText, com.mibevo.mall.R.color.label_text_normal);
                } else {
                    statusTextColor = 0;
                }
            } else {
                // Reached when only the toggle bit changed; these defaults are not applied, since
                // the order-by groups stay gated off.
                rightTextColor = 0;
                orderByIs2 = false;
                statusTextColor = 0;
                orderByIs1 = false;
                orderByIs3 = false;
                titleTextColor = 0;
                orderByIs4 = false;
                leftTextColor = 0;
            }
            // Mask 0x1a: toggle, model or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                ToggleLiveData taxToggle = null;
                if (model != null) {
                    // read model.taxToggle
                    taxToggle = model.getTaxToggle();
                }
                updateLiveDataRegistration(1, taxToggle);
                // safeUnbox turns a null LiveData or a null value into false.
                taxToggleValue = ViewDataBinding.safeUnbox(taxToggle != null ? taxToggle.getValue() : null);
                if (taxToggleValue) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                }
                valueTextColor = taxToggleValue ? ViewDataBinding.getColorFromResource(valueText, com.mibevo.mall.R.color.label_text_checked)
                        : ViewDataBinding.getColorFromResource(valueText, com.mibevo.mall.R.color.label_text_normal);
                // Example: a true toggle gives the checked colour and the red filter drawable,
                // while false or null gives the normal colour and the black one; the drawable is
                // loaded with the icon's own context.
                actionIconDrawable = AppCompatResources.getDrawable(actionIcon.getContext(), taxToggleValue ? com.mibevo.mall.R.drawable.app_ic_filter_red : com.mibevo.mall.R.drawable.app_ic_filter_black);
            } else {
                actionIconDrawable = null;
                valueTextColor = 0;
                taxToggleValue = false;
            }
        } else {
            // None of the five source bits changed; these defaults satisfy Java's definite
            // assignment and are never applied.
            actionIconDrawable = null;
            rightTextColor = 0;
            orderByIs2 = false;
            statusTextColor = 0;
            orderByIs1 = false;
            orderByIs3 = false;
            valueTextColor = 0;
            titleTextColor = 0;
            orderByIs4 = false;
            taxToggleValue = false;
            leftTextColor = 0;
        }
        boolean orderTypeIs2 = false;
        boolean orderTypeIs1 = false;
        // Entered only when order-by was "2" in this pass; otherwise both order-type flags stay
        // false and both icons end up hidden.
        if ((dirtyFlags & 0x14000L) != 0) {
            LiveData<String> orderType = null;
            if (model != null) {
                // read model.orderType
                orderType = model.getOrderType();
            }
            // Index 2 routes changes to onChangeRemarkLiveData and bit 0x4.
            updateLiveDataRegistration(2, orderType);
            String orderTypeValue = orderType != null ? orderType.getValue() : null;
            // The two bits are always set together, so both comparisons run; for two Strings,
            // contentEquals and equals give the same result.
            if ((dirtyFlags & 0x10000L) != 0 && orderTypeValue != null) {
                orderTypeIs1 = orderTypeValue.contentEquals("1");
            }
            if ((dirtyFlags & 0x4000L) != 0 && orderTypeValue != null) {
                orderTypeIs2 = orderTypeValue.equals("2");
            }
        }
        boolean showRightIcon = false;
        boolean showLeftIcon = false;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Worked example: order-by "2" with order-type "2" shows only the right icon, and with
            // order-type "1" only the left icon. Order-by "4" hides both icons whatever the order
            // type.
            showRightIcon = orderByIs2 && orderTypeIs2;
            showLeftIcon = orderByIs2 && orderTypeIs1;
        }
        // Each label gets its highlight flag and the matching colour in the same step, so the two
        // cannot disagree after a pass.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setHighlighted(this.titleText, orderByIs4);
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapters.setHighlighted(leftText, orderByIs1);
            leftText.setTextColor(leftTextColor);
            ViewBindingAdapters.setHighlighted(this.rightText, orderByIs3);
            this.rightText.setTextColor(rightTextColor);
            ViewBindingAdapters.setHighlighted(statusText, orderByIs2);
            statusText.setTextColor(statusTextColor);
        }
        // Visibility is applied under 0x1d, so a change to order-type alone updates the icons
        // without touching the label colours.
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingAdapters.setVisible(leftIcon, showLeftIcon);
            ViewBindingAdapters.setVisible(rightIcon, showRightIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The value text highlight, its colour and the action icon all come from the one
            // toggle value read above.
            ViewBindingAdapters.setHighlighted(valueText, taxToggleValue);
            valueText.setTextColor(valueTextColor);
            ImageViewBindingAdapter.setImageDrawable(actionIcon, actionIconDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
