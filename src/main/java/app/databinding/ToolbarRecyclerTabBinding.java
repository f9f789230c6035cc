/*
 * Exposes a toolbar, a RecyclerView and a KDTabLayout as final fields of an abstract
 * ViewDataBinding. There is no bindable model, so the tabs and list are driven by whatever code
 * holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ToolbarRecyclerTabBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KDTabLayout tabLayout;

  /**
   * Stores the three positional views in their same-named fields after ViewDataBinding is set up.
   */
  public ToolbarRecyclerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView recyclerView, KDTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
