/*
 * Binds a form layout to a FeedbackViewModel. Three StringLiveData values (contact, content,
 * imageCount) fill two EditTexts and two TextViews, and text typed into the two EditTexts flows
 * back into the view model through inverse listeners. Each observed LiveData owns one bit in
 * mDirtyFlags, the view model owns another, and one more bit stands for a full invalidate. Setters
 * and change callbacks set bits under a lock and request a rebind; executeBindings then reads and
 * clears the bits and updates only the views whose inputs changed. The constructor must fill the
 * view fields from mapBindings before invalidateAll schedules the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import userprofile.FeedbackViewModel;

/**
 * Only the binding logic lives here. View fields such as contactInput, contentInput and
 * imageCountText, and the viewModel field, come from EditFormBindingBase, which the super call
 * fills.
 */
public class ProfileEditBinding4 extends EditFormBindingBase {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 4 are not listed here; they
     * are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Two-way path for contactInput: when its text changes, the current text is copied into the
     * view model's contact LiveData. Nothing is written when the view model or that LiveData is
     * null.
     */
    public InverseBindingListener contactInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(contactInput);
            // 变量的getter
            FeedbackViewModel contact = viewModel;
            // 变量是否为null
            boolean contactJavaLangObjectNull = false;

            contactJavaLangObjectNull = (contact) != (null);
            if (contactJavaLangObjectNull) {
                // The raw MutableLiveData type lets the String be stored without a cast; setValue
                // then notifies that LiveData's observers.
                MutableLiveData data = contact.getContact();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Same path for contentInput into the content LiveData. Content is observed in slot 1, so each
     * setValue sets flag 0x2 through onBodyChanged, and the next executeBindings refreshes
     * counterText. For example, a fifth typed character turns it into "5/500".
     */
    public InverseBindingListener contentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(contentInput);
            // 变量的getter
            FeedbackViewModel contact = viewModel;
            // 变量是否为null
            boolean contactJavaLangObjectNull = false;

            contactJavaLangObjectNull = (contact) != (null);
            if (contactJavaLangObjectNull) {
                MutableLiveData data = contact.getContent();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    // 视图
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Receives the length text built from content in executeBindings and is not written anywhere
     * else in this class.
     */
    @NonNull
    public final TextView counterText;

    static {
        // Filled once when the class loads, so both constructors can use it. Slots 5 to 14 line up
        // with the casts in the second constructor.
        viewIds = new SparseIntArray();
        viewIds.put(com.mibevo.mall.R.id.toolbar, 5);
        viewIds.put(com.mibevo.mall.R.id.text_078e, 6);
        viewIds.put(com.mibevo.mall.R.id.view_02c5, 7);
        viewIds.put(com.mibevo.mall.R.id.text_08f5, 8);
        viewIds.put(com.mibevo.mall.R.id.spec_list, 9);
        viewIds.put(com.mibevo.mall.R.id.view_02c6, 10);
        viewIds.put(com.mibevo.mall.R.id.text_0700, 11);
        viewIds.put(com.mibevo.mall.R.id.text_0701, 12);
        viewIds.put(com.mibevo.mall.R.id.content_frame, 13);
        viewIds.put(com.mibevo.mall.R.id.text_08b0, 14);
    }

    public ProfileEditBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 15 views into one array indexed by slot, then delegates so that every field
        // is assigned from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    public ProfileEditBinding4(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of observable slots. It matches localFieldId 0 to 2 in onFieldChange
        // and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.mibevo.mall.widget.NToolbar) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags mapBindings read to locate these views.
        this.contactInput.setTag(null);
        this.contentInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterText = (android.widget.TextView) bindings[2];
        this.counterText.setTag(null);
        this.imageCountText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer left every bit set; invalidateAll narrows this to 0x10 and
        // schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10) contains it, so one pass refreshes all
                // views and installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false so the caller knows it was not
        // applied.
        if (9 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is part of the contact, content and imageCount masks, so a new view model
            // makes the next pass re-read and re-register all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        // Tells property observers of this binding that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 contact, 1 content, 2
        // imageCount. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onBodyChanged((StringLiveData) object, fieldId);
            case 2 :
                return onHintChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(StringLiveData ViewModelContact, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBodyChanged(StringLiveData ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(StringLiveData ViewModelImageCount, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringLiveData viewModelContact = null;
        java.lang.String stringValue = null;
        int viewModelGetContentLength = 0;
        java.lang.String stringImageCount = null;
        java.lang.String stringValue2 = null;
        StringLiveData viewModelContent = null;
        StringLiveData viewModelImageCount = null;
        java.lang.String viewModelContactGetValue = null;
        java.lang.String viewModelContentGetValue = null;
        java.lang.String viewModelImageCountGetValue = null;
        java.lang.String stringValue1 = null;
        FeedbackViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five flags; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = contact (0x1) + viewModel (0x8) + full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
                // Points slot 0's observer at the current contact LiveData, or at null when there
                // is no view model, so observation follows view model swaps.
                updateLiveDataRegistration(0, viewModelContact);


                if (viewModelContact != null) {
                    // read viewModel.contact.value
                    viewModelContactGetValue = viewModelContact.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                updateLiveDataRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.value
                    viewModelContentGetValue = viewModelContent.getValue();
                }


                // A null content value leaves the length at 0, so counterText reads "0/500".
                if (viewModelContentGetValue != null) {
                    // read viewModel.content.value.length()
                    viewModelGetContentLength = viewModelContentGetValue.length();
                }


                // read ("") + (viewModel.content.value.length())
                stringValue = ("") + (viewModelGetContentLength);


                // read (("") + (viewModel.content.value.length())) + ("/500")
                stringValue1 = stringValue + ("/500");
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageCount
                    viewModelImageCount = viewModel.getImageCount();
                }
                updateLiveDataRegistration(2, viewModelImageCount);


                // The value is concatenated as is; for example "3" ends up as "(3/5)" in
                // imageCountText.
                if (viewModelImageCount != null) {
                    // read viewModel.imageCount.value
                    viewModelImageCountGetValue = viewModelImageCount.getValue();
                }


                // read ("(") + (viewModel.imageCount.value)
                stringImageCount = ("(") + (viewModelImageCountGetValue);


                // read (("(") + (viewModel.imageCount.value)) + ("/5)")
                stringValue2 = stringImageCount + ("/5)");
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInput, viewModelContactGetValue);
        }
        // The watchers are installed only on a full invalidate. They read viewModel each time they
        // fire, so swapping the view model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
        // contentInput and counterText share mask 0x1a because both are derived from the content
        // value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelContentGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, stringValue1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, stringValue2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contact
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.imageCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
