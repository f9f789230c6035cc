/*
 * Abstract holder for a screen's views: a FrameLayout container, five TextViews, four
 * CheckedTextViews and two divider Views, each assigned once in the constructor to a final field.
 * It also carries a FreeShippingViewModel in mViewModel. setViewModel is abstract, so storing the
 * model and any rebinding happen in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.freeshipping.FreeShippingViewModel;

public abstract class FilterPanelBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CheckedTextView checkOne;

  @NonNull
  public final CheckedTextView checkTwo;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final CheckedTextView checkThree;

  @NonNull
  public final CheckedTextView checkFour;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @Bindable
  public FreeShippingViewModel mViewModel;

  public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView labelOne, TextView labelTwo, TextView labelThree,
      CheckedTextView checkOne, CheckedTextView checkTwo, TextView labelFour, TextView labelFive,
      CheckedTextView checkThree, CheckedTextView checkFour, View dividerTop, View dividerBottom) {
    // _localFieldCount tells the library how many observable slots the subclass watches; this
    // class passes it through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The parameter is nullable, so implementations must handle a null model when they write to the
   * views.
   */
  public abstract void setViewModel(@Nullable FreeShippingViewModel viewModel);
}
