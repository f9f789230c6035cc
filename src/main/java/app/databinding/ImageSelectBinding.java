/*
 * Binds a SelectPosterViewModel to a picker layout. imageCountText shows the selected count
 * wrapped in fixed text. labelTwo receives a flag telling whether that count equals the view
 * model's current position. labelOne's enabled state follows the mode LiveData. Two LiveData slots
 * are watched: slot 0 for the count and slot 1 for the mode. Their change callbacks and
 * setViewModel only OR bits into dirtyFlags and request a rebind, and executeBindings recomputes
 * only the side whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.IntLiveData;
import app.common.state.ToggleLiveData;
import app.goods4.SelectPosterViewModel;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.widget.NToolbar;

public class ImageSelectBinding extends ItemListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView imageCountText;
    /**
     * Bits: 0x1 is a count change, 0x2 a mode change, 0x4 a new view model and 0x8 a full
     * invalidation. The initial -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;

    public ImageSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three views that receive values, and the three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ImageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots that onFieldChange dispatches on.
        super(bindingComponent, root, 2, (NToolbar) bindings[4], (FrameLayout) bindings[6], (RecyclerView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageCountText = (TextView) bindings[2];
        imageCountText.setTag(null);
        // Clears the tags mapBindings used to locate the views this binding writes to, including
        // the two inherited labels.
        labelOne.setTag(null);
        labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the view model's variable id. Any other id is rejected with false.
        if (9 == variableId) {
            setViewModel((SelectPosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectPosterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the count side
            // and the mode side.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId equals the slot number passed to updateLiveDataRegistration in
            // executeBindings.
            case 0:
                return onChangeCountLiveData((IntLiveData) object, fieldId);
            case 1:
                return onChangeFlagLiveData((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCountLiveData(IntLiveData countLiveData, int fieldId) {
        // Only field id 0, the value of the LiveData, counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlagLiveData(ToggleLiveData flagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so bits set by a concurrent callback survive into
            // the next pass.
            this.dirtyFlags = 0;
        }
        boolean flagLiveDataGet = false;
        Boolean viewModelGetMode1 = null;
        int viewModelGetCurrentSelectCountGet = 0;
        String javaLangStringInteger = null;
        IntLiveData countLiveData = null;
        ToggleLiveData flagLiveData = null;
        SelectPosterViewModel viewModel = this.mViewModel;
        boolean countLiveDataGet = false;
        Integer countLiveDataGetOrFlagLiveDataGet0 = null;
        long dirtyFlagsAndFlagLiveData = dirtyFlags & 0xfL;
        if (dirtyFlagsAndFlagLiveData != 0) {


            // 0xd is 0x1|0x4|0x8. The count side reruns on a count change, a new view model or a
            // full invalidation, but not on a change to the mode alone.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentSelectCount
                    viewModelGetCurrentSelectCountGet = viewModel.getCurrentPosition();
                    // read viewModel.countLiveData
                    countLiveData = viewModel.getPositionLiveData();
                }


                // Keeps slot 0 pointed at the view model's current count LiveData, or at none when
                // there is no view model.
                updateLiveDataRegistration(0, countLiveData);


                if (countLiveData != null) {
                    // read viewModel.countLiveData.value
                    countLiveDataGetOrFlagLiveDataGet0 = countLiveData.getValue();
                }

                // read ("已选择") + (viewModel.countLiveData.value)
                javaLangStringInteger = ("已选择") + (countLiveDataGetOrFlagLiveDataGet0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countLiveData.value)
                int countValue = ViewDataBinding.safeUnbox(countLiveDataGetOrFlagLiveDataGet0);
                // read ("已选择") + (viewModel.countLiveData.value) + ("张图片")
                javaLangStringInteger = (javaLangStringInteger) + ("张图片");

                // safeUnbox maps a null count to 0. A value of 3 with current position 3 gives
                // true. A null count gives true only when the position is 0. The text above uses
                // plain concatenation, so a null count puts the word null between the two fixed
                // texts.
                countLiveDataGet = countValue == viewModelGetCurrentSelectCountGet;
            }
            // 0xe is 0x2|0x4|0x8, the set of bits that triggers the mode side.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.flagLiveData
                    flagLiveData = viewModel.getMode();
                }


                updateLiveDataRegistration(1, flagLiveData);


                if (flagLiveData != null) {
                    // read viewModel.flagLiveData.value
                    viewModelGetMode1 = flagLiveData.getValue();
                }


                // A null mode value unboxes to false, which leaves labelOne disabled.
                flagLiveDataGet = ViewDataBinding.safeUnbox(viewModelGetMode1);
            }
        }
        // Each view is written only when its own side's bits are set, so a count change leaves
        // labelOne untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.imageCountText, javaLangStringInteger);
            ViewBindingAdapters.setFlag(this.labelTwo, countLiveDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.labelOne.setEnabled(flagLiveDataGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which sits in both masks, so the next pass recomputes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
