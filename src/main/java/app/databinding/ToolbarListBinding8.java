/*
 * Gives typed access to just a toolbar and a RecyclerView, with no bindable variable; both are
 * fixed at construction and reached only through these final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarListBinding8 extends ViewDataBinding {

  public ToolbarListBinding8(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final RecyclerView recyclerView;
}
