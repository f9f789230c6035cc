/*
 * Holds a toolbar, a content frame, a RecyclerView and an empty-state text from one layout. No
 * variable is bound, so the caller decides whether the list or the empty text shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarListBinding5 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  /**
   * Each view is stored as passed; callers must keep the toolbar, frame, list, text order.
   */
  public ToolbarListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout contentFrame, RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
