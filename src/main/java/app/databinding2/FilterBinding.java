/*
 * Declares the filter screen's data-binding base: final typed references to its views plus one
 * bindable LogListViewModel, implemented by FilterBindingImpl. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view, so the
 * references stay fixed for the binding's lifetime. Values reach the views only through the
 * subclass, which overrides setViewModel to mark the binding dirty and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.loggertools.widget.BarView;

import logs.LogListViewModel;

public abstract class FilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RadioButton rbAsc;

  @NonNull
  public final RadioButton rbDesc;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final RecyclerView rvSelectedFilter;

  @NonNull
  public final BarView statusBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanLabel;

  @NonNull
  public final TextView tvStartingLabel;

  @NonNull
  public final TextView tvStarting;

  @Bindable
  public LogListViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, and FilterBindingImpl
   * passes 2. Each view parameter goes into the field of the same name, so adding a view needs a
   * parameter, a field and an assignment together.
   */
  public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, TextView btnConfirm, TextView btnReset,
      DrawerLayout drawerLayout, EditText etSearch, ImageView ivBack, ImageView ivClose,
      ImageView ivFilter, RadioButton rbAsc, RadioButton rbDesc, RadioGroup rgSort,
      RecyclerView rvLevel, RecyclerView rvList, RecyclerView rvModule,
      RecyclerView rvSelectedFilter, BarView statusBar, RelativeLayout titleLayout, TextView tvClean,
      TextView tvCleanLabel, TextView tvStartingLabel, TextView tvStarting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.rbAsc = rbAsc;
    this.rbDesc = rbDesc;
    this.rgSort = rgSort;
    this.rvLevel = rvLevel;
    this.rvList = rvList;
    this.rvModule = rvModule;
    this.rvSelectedFilter = rvSelectedFilter;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.tvClean = tvClean;
    this.tvCleanLabel = tvCleanLabel;
    this.tvStartingLabel = tvStartingLabel;
    this.tvStarting = tvStarting;
  }

  /**
   * Null is allowed; in FilterBindingImpl it leaves the bound text null and unregisters both
   * LiveData observers on the next bind.
   */
  public abstract void setViewModel(@Nullable LogListViewModel viewModel);

}
