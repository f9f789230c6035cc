/*
 * Exposes a toolbar, a RecyclerView, an empty-state text and a count text as final fields of an
 * abstract ViewDataBinding. It declares no bindable model, so callers set these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarListCountBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * Stores each positional view in its same-named field after the ViewDataBinding setup.
   */
  public ToolbarListCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView listView, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listView = listView;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
