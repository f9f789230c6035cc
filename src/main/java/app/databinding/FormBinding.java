/*
 * Binds a GoodsDisplaySettingViewModel to a settings form with two-way text editing. Three
 * LiveData values are observed under local field ids 0 to 2, with dirty bits 0x1, 0x2 and 0x4. A
 * new view model sets bit 0x8, and invalidateAll sets bit 0x10. executeBindings re-reads the dirty
 * sources, turns each of the two toggles into one of two fixed labels, and writes the sales-limit
 * string into the EditText. Text the user types there flows back through mTextWatcherListener into
 * that same StringLiveData, whose change sets bit 0x2 and leads to another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.viewmodel2.GoodsDisplaySettingViewModel;
import app.share.ViewBindingAdapters;

public class FormBinding extends FormBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids without bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are filled by id. Slots 0 to 4 hold tagged views that the constructor
        // reads directly.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_save, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.btn_sales_show_status, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.fl_bottom, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.btn_sold_out_goods_show_status, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 11);
    }
    /**
     * These views are held by this class rather than the superclass. Slot 0 is the root, slot 1
     * shows the showSales label, slot 2 receives the showSales visibility flag, and slot 4 shows
     * the showSoldOutGoods label.
     */
    @NonNull
    public final android.widget.TextView mTextTitle;
    @NonNull
    public final android.widget.RelativeLayout mLayoutBottom;
    @NonNull
    public final android.widget.TextView mTextResult;
    @NonNull
    public final android.widget.LinearLayout mLayoutRoot;
    /**
     * Runs when the text in input changes, through the watcher installed in executeBindings. It
     * copies that text into getShowSalesLimit(). If there is no view model, or that LiveData is
     * null, the edit is not stored anywhere.
     */
    public InverseBindingListener mTextWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.salesLimit.value
            String textString = TextViewBindingAdapter.getTextString(input);
            GoodsDisplaySettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringLiveData viewModelSalesLimit = viewModel.getShowSalesLimit();
                if (viewModelSalesLimit != null) {
                    viewModelSalesLimit.setValue(textString);
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x10. All later
     * access holds this binding's lock.
     */
    public long mDirtyFlags = -1L;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.mibevo.mall.widget.NToolbar) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        // input comes from slot 3 through the superclass, and its layout tag is cleared like those
        // of the other bound views.
        this.input.setTag(null);
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mTextTitle = (android.widget.TextView) bindings[1];
        this.mTextTitle.setTag(null);
        this.mLayoutBottom = (android.widget.RelativeLayout) bindings[2];
        this.mLayoutBottom.setTag(null);
        this.mTextResult = (android.widget.TextView) bindings[4];
        this.mTextResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every read mask (0x19, 0x1a and 0x1c), and it is the only bit that
            // installs the text watcher. As a result, the watcher is attached only on a full
            // refresh.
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
        // 9 is the id also passed to notifyPropertyChanged. Any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setViewModel((GoodsDisplaySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsDisplaySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads all
            // three LiveData but does not reinstall the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 is getShowSales(), 1 is
        // getShowSalesLimit() and 2 is getShowSoldOutGoods().
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ToggleLiveData) object, fieldId);
            case 1:
                return onTitleChanged((StringLiveData) object, fieldId);
            case 2:
                return onVisibleChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onEnabledChanged(ToggleLiveData ViewModelShowSales, int fieldId) {
        // Bit 0x1 is tested only by mask 0x19, which refreshes mTextTitle and the visibility flag
        // of mLayoutBottom.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is tested only by mask 0x1a, which rewrites input. An edit written back by
     * mTextWatcherListener also ends up here.
     */
    public final boolean onTitleChanged(StringLiveData ViewModelSalesLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is tested only by mask 0x1c, which refreshes mTextResult.
     */
    public final boolean onVisibleChanged(ToggleLiveData ViewModelShowSoldOutGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together keeps any change that arrives during this
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDisplaySettingViewModel viewModel = mViewModel;
        boolean viewModelShowSalesValue = false;
        String viewModelShowSalesText = null;
        String viewModelSalesLimitValue = null;
        String viewModelShowSoldOutGoodsText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.showSales
                ToggleLiveData viewModelShowSales = viewModel != null ? viewModel.getShowSales() : null;
                updateLiveDataRegistration(0, viewModelShowSales);
                // safeUnbox turns a null Boolean into false, whether the view model, the LiveData
                // or its value is missing. The unset case therefore selects the second label and
                // passes false for mLayoutBottom.
                viewModelShowSalesValue = ViewDataBinding.safeUnbox(viewModelShowSales != null ? viewModelShowSales.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelShowSalesValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: a value of true gives the first fixed label, and false or null gives
                // the second.
                viewModelShowSalesText = viewModelShowSalesValue ? "展示" : "不展示";
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.salesLimit
                StringLiveData viewModelSalesLimit = viewModel != null ? viewModel.getShowSalesLimit() : null;
                updateLiveDataRegistration(1, viewModelSalesLimit);
                if (viewModelSalesLimit != null) {
                    viewModelSalesLimitValue = viewModelSalesLimit.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.showSoldOutGoods
                ToggleLiveData viewModelShowSoldOutGoods = viewModel != null ? viewModel.getShowSoldOutGoods() : null;
                updateLiveDataRegistration(2, viewModelShowSoldOutGoods);
                // Same rule as for showSales: a missing view model, LiveData or value counts as
                // false and selects the second label.
                boolean viewModelShowSoldOutGoodsValue = ViewDataBinding.safeUnbox(viewModelShowSoldOutGoods != null ? viewModelShowSoldOutGoods.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelShowSoldOutGoodsValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelShowSoldOutGoodsText = viewModelShowSoldOutGoodsValue ? "展示" : "不展示";
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writing the sales limit into input also fires the installed watcher, which pushes
            // the same string back into the LiveData. TextViewBindingAdapter.setText skips the
            // write when the text is unchanged, which stops that round trip from repeating.
            TextViewBindingAdapter.setText(this.input, viewModelSalesLimitValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The three null callbacks leave only the inverse listener attached, and it is set
            // only when bit 0x10 is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mTextWatcherListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mTextTitle, viewModelShowSalesText);
            // mLayoutBottom receives the same showSales boolean that picks the title label, which
            // is false whenever the toggle is unset.
            ViewBindingAdapters.setVisible(this.mLayoutBottom, viewModelShowSalesValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mTextResult, viewModelShowSoldOutGoodsText);
        }
    }
}
