/*
 * Abstract holder for a screen's views: an NToolbar, two RecyclerViews, a divider View and a
 * TextView named emptyText. The constructor assigns each one once to a final field, and other code
 * reaches the views through those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class DualListBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView listOne, RecyclerView listTwo, View divider,
      TextView emptyText) {
    // _localFieldCount is the number of observable slots a concrete subclass watches; this class
    // passes it on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.divider = divider;
    this.emptyText = emptyText;
  }
}
