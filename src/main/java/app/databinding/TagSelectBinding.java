/*
 * Declares the views of a tag selection screen: a toolbar, four frames, a linear container, seven
 * checkable text options, a footer frame, a flexbox of tags, a scroll view and an empty-state
 * text. It also holds a bindable BusinessHoursViewModel. A subclass supplies the views through the
 * constructor and implements setFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mibevo.mall.widget.NToolbar;

import app.business.BusinessHoursViewModel;

public abstract class TagSelectBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final FrameLayout firstFrame;
  @NonNull
  public final FrameLayout secondFrame;
  @NonNull
  public final FrameLayout thirdFrame;
  @NonNull
  public final FrameLayout fourthFrame;
  @NonNull
  public final LinearLayout tagContainer;
  /**
   * Each CheckedTextView keeps its own checked state; nothing in this class links it to mFilter.
   */
  @NonNull
  public final CheckedTextView optionOne;
  @NonNull
  public final CheckedTextView optionTwo;
  @NonNull
  public final CheckedTextView optionThree;
  @NonNull
  public final CheckedTextView optionFour;
  @NonNull
  public final CheckedTextView optionFive;
  @NonNull
  public final CheckedTextView optionSix;
  @NonNull
  public final CheckedTextView optionSeven;
  @NonNull
  public final FrameLayout footerFrame;
  @NonNull
  public final FlexboxLayout flexTags;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView emptyText;
  /**
   * Nothing in this class assigns it; setFilter is the entry point a subclass implements.
   */
  @Bindable
  public BusinessHoursViewModel mFilter;

  public TagSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, FrameLayout fourthFrame, LinearLayout tagContainer, CheckedTextView optionOne, CheckedTextView optionTwo,
      CheckedTextView optionThree, CheckedTextView optionFour, CheckedTextView optionFive, CheckedTextView optionSix, CheckedTextView optionSeven,
      FrameLayout footerFrame, FlexboxLayout flexTags, ScrollView scrollView, TextView emptyText) {
    // The seventeen views are stored in parameter order. Many share a type, so a subclass that
    // passes two of them in swapped order still compiles and binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.tagContainer = tagContainer;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.footerFrame = footerFrame;
    this.flexTags = flexTags;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }

  /**
   * The concrete subclass decides how filter is stored and applied.
   */
  public abstract void setFilter(@Nullable BusinessHoursViewModel filter);
}
