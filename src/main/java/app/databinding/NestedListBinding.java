/*
 * Exposes a toolbar, frame and linear layouts, a RecyclerView inside a NestedScrollView, and an
 * empty-state text as final fields of an abstract ViewDataBinding. It also carries a bindable
 * LeaveMsgTemplateViewModel. A concrete subclass passes the six views into the constructor and
 * implements setDetailModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.leavemsg.LeaveMsgTemplateViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class NestedListBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public LeaveMsgTemplateViewModel mDetailModel;

  /**
   * Views are positional and are stored in their same-named fields only after ViewDataBinding has
   * been initialised.
   */
  public NestedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }

  /**
   * Left to the concrete subclass; the annotation allows null.
   */
  public abstract void setDetailModel(@Nullable LeaveMsgTemplateViewModel detailModel);
}
