/*
 * Abstract holder for an NToolbar, an EditText, a FrameLayout wrapping a RecyclerView, a
 * NestedScrollView, seven TextViews, four CheckedTextViews and a divider, each stored once in a
 * final field. It also carries a bindable ReductionEditViewModel. setViewModel is abstract, so
 * assigning the model and writing it to these views happen in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.ReductionEditViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class SearchActivityBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;

  /**
   * Final reference to the EditText. Any listener or binding on its text has to be attached by
   * subclass or screen code.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CheckedTextView checkOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final CheckedTextView checkTwo;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final CheckedTextView checkThree;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final CheckedTextView checkFour;

  @NonNull
  public final View divider;

  /**
   * No initializer, so it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  public ReductionEditViewModel mViewModel;

  public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText searchInput, FrameLayout resultContainer, RecyclerView resultList,
      NestedScrollView scrollContainer, TextView labelOne, TextView labelTwo, TextView labelThree,
      CheckedTextView checkOne, TextView labelFour, TextView labelFive, CheckedTextView checkTwo,
      TextView labelSix, CheckedTextView checkThree, TextView labelSeven, CheckedTextView checkFour,
      View divider) {
    // The super call has to come first in Java; the view fields are filled only after the library
    // base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.scrollContainer = scrollContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.checkOne = checkOne;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.checkTwo = checkTwo;
    this.labelSix = labelSix;
    this.checkThree = checkThree;
    this.labelSeven = labelSeven;
    this.checkFour = checkFour;
    this.divider = divider;
  }

  /**
   * The parameter is nullable, so an implementation must handle a null model.
   */
  public abstract void setViewModel(@Nullable ReductionEditViewModel viewModel);
}
