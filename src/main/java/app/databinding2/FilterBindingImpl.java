/*
 * Binds the filter layout's views to a LogListViewModel. mapBindings collects 22 views, and
 * setViewModel and the two LiveData callbacks set dirty bits. executeBindings reads and clears
 * those bits under the object's lock, then pushes only the affected values. keywordInput feeds
 * tvStartingLabel, while searchInput feeds etSearch and the flag passed to
 * ClickBindingAdapter.clearClick for ivBack. Typing in etSearch flows back through
 * searchTextWatcher into searchInput, and clicks on ivBack and tvCleanLabel reach onItemClick
 * through ClickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.loggertools.R;
import com.mibevo.loggertools.widget.BarView;

import app.bindingadapter.ClickBindingAdapter;
import app.bootstrap.BR;
import app.ui2.ClickListener;
import logs.LogListViewModel;
import ui.viewmodel.DefaultStringLiveData;

/**
 * Binding for the filter layout. Dirty bits: 0x1 is the keywordInput value, 0x2 the searchInput
 * value, 0x4 the view model, and 0x8 full invalidation. Mask 0xd (0x1|0x4|0x8) drives the
 * keywordInput path and 0xe (0x2|0x4|0x8) drives the searchInput path.
 */
public class FilterBindingImpl extends FilterBinding implements ClickListener.ClickAction {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each layout id to its slot in the bindings array, covering slots 5 to 21; slots 0 to 4
    // are the root and the four views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawLayout, 5);
    sViewsWithIds.put(R.id.statusBar, 6);
    sViewsWithIds.put(R.id.tb_title, 7);
    sViewsWithIds.put(R.id.iv_close, 8);
    sViewsWithIds.put(R.id.iv_filter, 9);
    sViewsWithIds.put(R.id.block_search, 10);
    sViewsWithIds.put(R.id.rv_selected_filter, 11);
    sViewsWithIds.put(R.id.rv_list, 12);
    sViewsWithIds.put(R.id.tv_clean, 13);
    sViewsWithIds.put(R.id.rg_sort, 14);
    sViewsWithIds.put(R.id.rb_asc, 15);
    sViewsWithIds.put(R.id.rb_desc, 16);
    sViewsWithIds.put(R.id.tv_starting, 17);
    sViewsWithIds.put(R.id.rv_module, 18);
    sViewsWithIds.put(R.id.rv_level, 19);
    sViewsWithIds.put(R.id.btn_reset, 20);
    sViewsWithIds.put(R.id.btn_confirm, 21);
  }

  /**
   * Starts at -1, so every bit reads dirty and hasPendingBindings is true even before the
   * constructor's invalidateAll narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootFrame;

  @Nullable
  public final View.OnClickListener resetClickListener;

  @Nullable
  public final View.OnClickListener confirmClickListener;

  public FilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the length of the bindings array, one slot for each index 0 to 21 cast in the other
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 local fields are the LiveData registrations made in executeBindings: 0 for
    // keywordInput and 1 for searchInput.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[10]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (DrawerLayout) bindings[5]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (RadioButton) bindings[15]
        , (RadioButton) bindings[16]
        , (RadioGroup) bindings[14]
        , (RecyclerView) bindings[19]
        , (RecyclerView) bindings[12]
        , (RecyclerView) bindings[18]
        , (RecyclerView) bindings[11]
        , (BarView) bindings[6]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[17]
        );
    // Clears the binding tags that mapBindings read on these views; setRootTag then tags root with
    // this binding so the binding can be looked up from the view.
    this.etSearch.setTag(null);
    this.ivBack.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.tvCleanLabel.setTag(null);
    this.tvStartingLabel.setTag(null);
    setRootTag(root);
    // listeners
    this.resetClickListener = new ClickListener(this, 2);
    this.confirmClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone selects all three update paths in
      // executeBindings, so bits already set add nothing.
      mDirtyFlags = 0x8L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, telling the caller the variable
    // is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((LogListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LogListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 re-reads both keywordInput and searchInput, since either LiveData may differ on
      // the new model; observers of the @Bindable field are notified before the rebind is
      // requested.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for keywordInput, 1 for
    // searchInput. Any other id returns false, so no rebind happens.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchText((DefaultStringLiveData) object, fieldId);
      case 1 :
        return onChangeTitle((DefaultStringLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchText(DefaultStringLiveData SearchText, int fieldId) {
    // A LiveData's change arrives as _all; other property ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(DefaultStringLiveData Title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed in one locked step, so a change arriving while the views are
    // updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelKeywordInputValue = null;
    LogListViewModel viewModel = mViewModel;
    String viewModelClearResourcesValue = null;
    DefaultStringLiveData viewModelKeywordInput = null;
    DefaultStringLiveData viewModelClearResources = null;
    boolean viewModelKeywordInputValueEmpty = false;

    // Example: a keywordInput change sets only 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so
    // only tvStartingLabel is updated.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.keywordInput
          viewModelClearResources = viewModel.getKeywordInput();
        }
        // Registers slot 0 on the current keywordInput, replacing any earlier registration;
        // passing null when the model or LiveData is missing drops the old observer.
        updateLiveDataRegistration(0, viewModelClearResources);

        if (viewModelClearResources != null) {
          // read viewModel.keywordInput.value
          viewModelClearResourcesValue = viewModelClearResources.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.searchInput
          viewModelKeywordInput = viewModel.getSearchInput();
        }
        // Slot 1 must match onFieldChange's case 1, which turns searchInput changes into bit 0x2.
        updateLiveDataRegistration(1, viewModelKeywordInput);

        if (viewModelKeywordInput != null) {
          // read viewModel.searchInput.value
          viewModelKeywordInputValue = viewModelKeywordInput.getValue();
        }
        // A null value leaves the flag false, the same as non-empty text; only an empty string
        // makes it true.
        if (viewModelKeywordInputValue != null) {
          // read viewModel.searchInput.value.isEmpty()
          viewModelKeywordInputValueEmpty = viewModelKeywordInputValue.isEmpty();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the value
      // written back by searchTextWatcher does not loop.
      TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordInputValue);
      ClickBindingAdapter.clearClick(this.ivBack, viewModelKeywordInputValueEmpty);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on full invalidation because the watcher and click listeners do not depend
      // on model values; the last argument is the inverse listener called when the text changes.
      TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, searchTextWatcher);
      this.ivBack.setOnClickListener(confirmClickListener);
      this.tvCleanLabel.setOnClickListener(resetClickListener);
    }
    // Independent of the searchInput updates above; a null value from a missing model or LiveData
    // is passed through to setText.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.tvStartingLabel, viewModelClearResourcesValue);
    }
  }
  /**
   * Two-way path that copies the EditText text into searchInput. That change sets 0x2 and rebinds
   * the field.
   */
  public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchInput.value
      //         is viewModel.searchInput.setValue(callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
      LogListViewModel viewModel = mViewModel;
      DefaultStringLiveData viewModelKeywordInput = null;

      // With no model or no searchInput, the typed text is dropped.
      if (viewModel != null) {
        viewModelKeywordInput = viewModel.getSearchInput();
        if (viewModelKeywordInput != null) {
          viewModelKeywordInput.setValue(callbackArg_0);
        }
      }
    }
  };
  @Override
  public final void onItemClick(int id, View view) {
    // Both ids call clearSearch on the current model and do nothing when no model is bound; any
    // other id has no effect.
    switch(id) {
      case 1: {
        LogListViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.clearSearch();
        }
        break;
      }
      case 2: {
        LogListViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.clearSearch();
        }
        break;
      }
    }
  }
}
