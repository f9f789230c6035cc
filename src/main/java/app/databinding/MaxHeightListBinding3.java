/*
 * Gives typed access to an icon, a MaxHeightRecyclerView and two text views. There is no bindable
 * variable or setter, so callers work with the views only through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding3 extends ViewDataBinding {

  /**
   * The views are stored unchanged and cannot be replaced afterwards.
   */
  public MaxHeightListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaxHeightRecyclerView list, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public final ImageView icon;
  @NonNull
  public final MaxHeightRecyclerView list;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
}
