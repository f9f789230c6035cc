/*
 * Gives typed access to the views of a list screen, namely a toolbar, a frame container, a
 * RecyclerView and an empty-state text, together with one bindable PickupSettingViewModel. A
 * concrete subclass passes the views into the constructor and implements setData.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pickup.PickupSettingViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class FramedListBinding extends ViewDataBinding {

  /**
   * Only the first three arguments reach ViewDataBinding; each view is kept in a final field for
   * the binding's lifetime.
   */
  public FramedListBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Bindable
  public PickupSettingViewModel data;
  @NonNull  //标题栏
  public final NToolbar toolbar;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;

  public abstract void setData(@Nullable PickupSettingViewModel data);
}
