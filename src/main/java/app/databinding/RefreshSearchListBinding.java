/*
 * Gives typed access to a search screen's views, namely a toolbar, a search input with a clear
 * button, a frame container, a SwipeRefreshLayout, a RecyclerView and three text views, plus one
 * bindable GiftSearchViewModel. The views are fixed at construction, while the model is attached
 * later through setVm, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.promotion.GiftSearchViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class RefreshSearchListBinding extends ViewDataBinding {

  /**
   * Subclasses must pass views in this exact order; the three TextView arguments share a type, so
   * swapping them still compiles but binds the wrong views.
   */
  public RefreshSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, EditText searchInput, ImageView clearButton, FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Stays null until a model is given through setVm.
   */
  @Bindable
  public GiftSearchViewModel vm;
  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;

  public abstract void setVm(@Nullable GiftSearchViewModel vm);
}
