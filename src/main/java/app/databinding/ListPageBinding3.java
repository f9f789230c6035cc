/*
 * Holds six views of a list page: a status bar, a container, an icon, a list and two texts. It has
 * no bindable variable, so after construction it only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbebex.baselib.widget.FakeStatusBar;

public abstract class ListPageBinding3 extends ViewDataBinding {
  /**
   * The fields are final, so a binding keeps the same view objects for its whole life.
   */
  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Stored as given, with no null checks; the two TextView arguments come title first, then
   * subtitle.
   */
  public ListPageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBar statusBar, FrameLayout frameContainer, ImageView imageIcon,
      RecyclerView recyclerList, TextView textTitle, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.frameContainer = frameContainer;
    this.imageIcon = imageIcon;
    this.recyclerList = recyclerList;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }
}
