/*
 * Exposes a toolbar, a RecyclerView and two texts as final fields of an abstract ViewDataBinding,
 * with a bindable ClassViewModel. A concrete subclass supplies the four views and implements
 * setListModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClassViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public ClassViewModel mListModel;

  /**
   * Views are positional and are stored after ViewDataBinding is initialised.
   */
  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Left to the concrete subclass; null is accepted.
   */
  public abstract void setListModel(@Nullable ClassViewModel listModel);
}
