/*
 * Binds the JSON viewer layout: mapBindings fills 4 slots, the root LinearLayout at 0 and the
 * three views listed in sViewsWithIds at 1 to 3. The layout binds no expressions, so onFieldChange
 * returns false and executeBindings only clears the dirty flags. setViewModel stores the
 * LegacyBase reference without setting a dirty bit or requesting a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.loggertools.R;
import com.mibevo.loggertools.widget.JSONRecyclerView;

import app.bootstrap.BR;
import legacy.LegacyBase;

public class JsonViewerBindingImpl extends JsonViewerBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_nav_back, 1);
    sViewsWithIds.put(R.id.tv_share, 2);
    sViewsWithIds.put(R.id.rv_json, 3);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true until the first executeBindings runs;
   * invalidateAll then sets 0x2 and requests a rebind.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public JsonViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public JsonViewerBindingImpl(DataBindingComponent bindingComponent, View root,
		  Object[] bindings) {
    // Passes 0 local fields because nothing is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (JSONRecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Accepts only BR.viewModel; other ids return false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LegacyBase) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LegacyBase ViewModel) {
    // No binding expression in this class reads the stored model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
