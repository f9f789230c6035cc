/*
 * Binds a LeaveMsgTemplateViewModel to a layout in which templateName is shown in and edited
 * through queryView, and the edit-mode ToggleLiveData controls linearLayout through
 * ViewBindingAdapters.visible. The two LiveData sources own observer slots 0 and 1 and dirty bits
 * 0x1 and 0x2; setDetailModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes the bits,
 * re-reads only the affected sources, re-registers their observers and updates the matching views.
 * queryListener, attached on the full pass, writes typed text back into templateName.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.leavemsg.LeaveMsgTemplateViewModel;
import app.share.ViewBindingAdapters;

public class SearchEditBinding extends NestedListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are views with ids but no expressions; slots 0 to 2 are found through binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final EditText queryView;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.frame_layout, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 7);
    }

    public SearchEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 is templateName and 1 is the edit-mode toggle.
        super(bindingComponent, root, 2
            , (com.mibevo.mall.widget.NToolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // linearLayout is held by the superclass; its tag is cleared because its visibility is
        // bound here.
        this.linearLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.queryView = (android.widget.EditText) bindings[1];
        // queryView ends with the tag "title" rather than null, so code that reads its tag after
        // binding sees that string.
        this.queryView.setTag("title");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so the first pass reads both sources and attaches
                // queryListener.
                mDirtyFlags = 0x8L;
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
        if (9 == variableId) {
            setDetailModel((app.leavemsg.LeaveMsgTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable app.leavemsg.LeaveMsgTemplateViewModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // 0x4 is in both read masks (0xd and 0xe), so a new model re-reads both sources but
            // leaves the text watcher alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onChangeVisibleField((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (templateName) sets 0x1 and slot 1 sets 0x2, each only for field id 0, the id
     * LiveData observers report.
     */
    public final boolean onChangeTextField(app.common.state.StringLiveData ViewModelTemplateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibleField(app.common.state.ToggleLiveData ViewModelEditModeToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTemplateNameGetValue = null;
        boolean viewModelEditModeToggleGetValueBoolean = false;
        LeaveMsgTemplateViewModel viewModel = mDetailModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. Example: when only the toggle changes, dirtyFlags is 0x2;
            // 0x2 & 0xd is zero, so templateName is neither read nor written, while 0x2 & 0xe is
            // nonzero, so visibility is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                StringLiveData viewModelTemplateName = null;
                if (viewModel != null) {
                    // read viewModel.templateName
                    viewModelTemplateName = viewModel.getTemplateName();
                }
                updateLiveDataRegistration(0, viewModelTemplateName);
                // read viewModel.templateName.getValue()
                viewModelTemplateNameGetValue = (viewModelTemplateName != null) ? viewModelTemplateName.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ToggleLiveData viewModelEditModeToggle = null;
                if (viewModel != null) {
                    // read viewModel.isEditMode
                    viewModelEditModeToggle = viewModel.isEditMode();
                }
                // A null model or getter result unregisters slot 1, and the unboxed value is then
                // false.
                updateLiveDataRegistration(1, viewModelEditModeToggle);
                // read viewModel.editModeToggle.getValue()
                viewModelEditModeToggleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelEditModeToggle != null ? viewModelEditModeToggle.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.visible(this.linearLayout, viewModelEditModeToggleGetValueBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText leaves queryView alone when its text already matches, so the rebind caused
            // by queryListener's own write does not set the text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryView, viewModelTemplateNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryListener);
        }
    }
    /**
     * Runs on each text change in queryView and stores the text in templateName; that write comes
     * back through slot 0 and bit 0x1. Nothing is stored when the model or templateName is null.
     */
    public androidx.databinding.InverseBindingListener queryListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.templateName.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(queryView);
            app.common.state.StringLiveData viewModelTemplateName = null;
            boolean viewModelTemplateNameJavaLangObjectNull = false;
            app.leavemsg.LeaveMsgTemplateViewModel viewModel = mDetailModel;

            viewModelTemplateNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTemplateNameJavaLangObjectNull) {
                viewModelTemplateName = viewModel.getTemplateName();

                viewModelTemplateNameJavaLangObjectNull = (viewModelTemplateName) != (null);
                if (viewModelTemplateNameJavaLangObjectNull) {
                    viewModelTemplateName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds all bits set until the constructor's invalidateAll assigns 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.templateName
        flag 1 (0x2L): viewModel.editModeToggle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
