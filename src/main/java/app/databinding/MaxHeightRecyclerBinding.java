/*
 * Holds the icon, the height-limited recycler list and two text views of a layout, which a
 * subclass constructor passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class MaxHeightRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;
  @NonNull
  public final MaxHeightRecyclerView list;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;

  public MaxHeightRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaxHeightRecyclerView list, TextView titleView,
      TextView subtitleView) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will use; the
    // four views are stored after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
