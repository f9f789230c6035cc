/*
 * Abstract holder for a FrameLayout, a RecyclerView and two TextViews, each stored once in a final
 * field, along with a bindable GoodsEditorViewModel. setViewModel is abstract, so subclasses
 * decide how the model reaches these views.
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

import com.mibevo.mall.ui.goods.editor.GoodsEditorViewModel;

public abstract class GoodsEditorBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Starts as null; only a subclass's setViewModel is declared to set it.
   */
  @Bindable
  public GoodsEditorViewModel mViewModel;

  public GoodsEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RecyclerView recyclerList, TextView labelOne, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  /**
   * A null model is allowed here, so implementations must cope with null.
   */
  public abstract void setViewModel(@Nullable GoodsEditorViewModel viewModel);
}
