/*
 * Binds two view models to a bottom tab bar made of four icons, four labels and a badge text. The
 * page model's integer LiveData (local field 1, bit 0x2) picks which icon uses its selected
 * drawable and which label is marked selected. The user model's string LiveData (local field 0,
 * bit 0x1) fills the badge, and an empty string hides it. Setting the page model adds bit 0x4,
 * setting the user model adds bit 0x8, and invalidateAll sets bit 0x10. executeBindings tests
 * masks 0x16 and 0x19, so each model refreshes only its own views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.ui.main.MainViewModel;
import ui.home.MineViewModel;
import app.common.state.IntLiveData;
import app.common.state.StringLiveData;
import app.share.ViewBindingAdapters;

public class HomeBinding extends MainTabsBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids without bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 15 come from ids. Slots 0 to 9 are tagged views, split between the
        // superclass and the fields below.
        sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_row, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_category, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_mine, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_bar, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_cart, 15);
    }
    /**
     * Slot 0 is the root, and slots 1, 3 and 8 are the icons for type values 0, 1 and 3. Slot 7
     * holds the badge text, while the icon for value 2 (logoImage, slot 5) comes from the
     * superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    public final android.widget.ImageView mIconFirst;
    @NonNull
    public final android.widget.ImageView mIconSecond;
    @NonNull
    public final android.widget.TextView mTextLabel;
    @NonNull
    public final android.widget.ImageView mIconThird;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x10. Later access
     * holds this binding's lock.
     */
    public long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, covering the highest index in sViewsWithIds, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: 0 is the badge text and 1 is the page type.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.solbebex.baselib.widget.vp.StaticViewPager) bindings[10]
        );
        this.logoImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconFirst = (android.widget.ImageView) bindings[1];
        this.mIconFirst.setTag(null);
        this.mIconSecond = (android.widget.ImageView) bindings[3];
        this.mIconSecond.setTag(null);
        this.mTextLabel = (android.widget.TextView) bindings[7];
        this.mTextLabel.setTag(null);
        this.mIconThird = (android.widget.ImageView) bindings[8];
        this.mIconThird.setTag(null);
        this.homeLabel.setTag(null);
        this.categoryLabel.setTag(null);
        this.cartLabel.setTag(null);
        this.mineLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to both masks 0x16 and 0x19, so a full refresh redraws the icons and
            // labels as well as the badge.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted: 9 for the page model and 4 for the user model, the same ids each
        // setter passes to notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setPageModel((MainViewModel) variable);
        }
        else if (4 == variableId) {
            setUserModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserModel(@Nullable MineViewModel userModel) {
        this.mUserModel = userModel;
        synchronized (this) {
            // Bit 0x8 belongs only to mask 0x19, so a new user model re-reads the badge without
            // reloading the icon drawables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable MainViewModel pageModel) {
        this.mPageModel = pageModel;
        synchronized (this) {
            // Bit 0x4 belongs only to mask 0x16, so a new page model reloads the four drawables
            // and label states but leaves the badge alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 is the user model's getBadgeText(),
        // and 1 is the page model's getPendingEvent().
        switch (localFieldId) {
            case 0:
                return onTitleFieldChanged((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return onTypeChanged((IntLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, which is tested only by mask 0x19, so only the badge is refreshed.
     */
    public final boolean onTitleFieldChanged(androidx.lifecycle.LiveData<String> UserModelBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which is tested only by mask 0x16, so only the icons and labels are refreshed.
     */
    public final boolean onTypeChanged(IntLiveData PageModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once, so the whole pass works from a single pair.
        MainViewModel pageModel = mPageModel;
        MineViewModel userModel = mUserModel;
        boolean userModelBadgeTextEmpty = false;
        boolean pageModelTypeIs0 = false;
        boolean pageModelTypeIs1 = false;
        boolean pageModelTypeIs2 = false;
        boolean pageModelTypeIs3 = false;
        Drawable iconFirstDrawable = null;
        Drawable iconSecondDrawable = null;
        Drawable iconThirdDrawable = null;
        Drawable logoImageDrawable = null;
        String userModelBadgeTextValue = null;

        if ((dirtyFlags & 0x16L) != 0) {
            // read pageModel.type
            IntLiveData pageModelType = pageModel != null ? pageModel.getPendingEvent() : null;
            updateLiveDataRegistration(1, pageModelType);
            // safeUnbox maps a missing model, LiveData or value to 0, so with nothing set the
            // first icon and homeLabel show as selected. Example: a value of 2 makes only
            // pageModelTypeIs2 true, so logoImage gets its selected drawable, cartLabel is
            // selected, and the other three icons stay plain. Values outside 0 to 3 leave all four
            // icons plain and no label selected.
            int pageModelTypeValue = ViewDataBinding.safeUnbox(pageModelType != null ? pageModelType.getValue() : null);
            pageModelTypeIs1 = pageModelTypeValue == 1;
            pageModelTypeIs3 = pageModelTypeValue == 3;
            pageModelTypeIs0 = pageModelTypeValue == 0;
            pageModelTypeIs2 = pageModelTypeValue == 2;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= pageModelTypeIs1 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= pageModelTypeIs3 ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= pageModelTypeIs0 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= pageModelTypeIs2 ? 0x100L : 0x80L;
            }
            // Each drawable is loaded through its own view's context, and all four are fetched
            // again on every page-type change.
            iconSecondDrawable = AppCompatResources.getDrawable(mIconSecond.getContext(), pageModelTypeIs1 ? com.mibevo.mall.R.drawable.app_ic_nav_shortcut_selected : com.mibevo.mall.R.drawable.app_ic_nav_shortcut);
            iconThirdDrawable = AppCompatResources.getDrawable(mIconThird.getContext(), pageModelTypeIs3 ? com.mibevo.mall.R.drawable.app_ic_nav_mine_selected : com.mibevo.mall.R.drawable.app_ic_nav_mine);
            iconFirstDrawable = pageModelTypeIs0 ? AppCompatResources.getDrawable(mIconFirst.getContext(), com.mibevo.mall.R.drawable.app_ic_nav_home_selected)
                    : AppCompatResources.getDrawable(mIconFirst.getContext(), com.mibevo.mall.R.drawable.app_ic_nav_home);
            logoImageDrawable = AppCompatResources.getDrawable(logoImage.getContext(), pageModelTypeIs2 ? com.mibevo.mall.R.drawable.app_ic_nav_msg_selected : com.mibevo.mall.R.drawable.app_ic_nav_msg);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read userModel.badgeText
            androidx.lifecycle.LiveData<String> userModelBadgeText = userModel != null ? userModel.getBadgeText() : null;
            updateLiveDataRegistration(0, userModelBadgeText);
            if (userModelBadgeText != null) {
                userModelBadgeTextValue = userModelBadgeText.getValue();
            }
            // Without a badge string the empty flag stays false. A null badge therefore passes
            // false to setGone, just as "3" would, and only "" passes true.
            if (userModelBadgeTextValue != null) {
                userModelBadgeTextEmpty = userModelBadgeTextValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mIconFirst, iconFirstDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mIconSecond, iconSecondDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mIconThird, iconThirdDrawable);
            // Labels follow the type as follows: homeLabel for 0, categoryLabel for 3, cartLabel
            // for 2 and mineLabel for 1.
            ViewBindingAdapters.setSelected(this.homeLabel, pageModelTypeIs0);
            ViewBindingAdapters.setSelected(this.categoryLabel, pageModelTypeIs3);
            ViewBindingAdapters.setSelected(this.cartLabel, pageModelTypeIs2);
            ViewBindingAdapters.setSelected(this.mineLabel, pageModelTypeIs1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The visibility flag and the text come from the same snapshot value, so they always
            // describe the same badge string.
            ViewBindingAdapters.setGone(this.mTextLabel, userModelBadgeTextEmpty);
            TextViewBindingAdapter.setText(this.mTextLabel, userModelBadgeTextValue);
        }
    }
}
