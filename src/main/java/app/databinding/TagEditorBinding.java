/*
 * Abstract holder for a screen's views: an NToolbar, two FrameLayouts, seven CheckedTextViews, a
 * MobileStyleEditText, a FrameLayout around a FlexboxLayout, a ScrollView and a submit TextView,
 * each stored once in a final field. It also carries a bindable EditPickupViewModel. setViewModel
 * is abstract, so storing the model and driving these views from it happen in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pickup.EditPickupViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.edittext.MobileStyleEditText;

public abstract class TagEditorBinding extends ViewDataBinding {

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final CheckedTextView checkOne;

  @NonNull
  public final CheckedTextView checkTwo;

  @NonNull
  public final CheckedTextView checkThree;

  @NonNull
  public final CheckedTextView checkFour;

  @NonNull
  public final CheckedTextView checkFive;

  @NonNull
  public final CheckedTextView checkSix;

  @NonNull
  public final CheckedTextView checkSeven;

  @NonNull
  public final MobileStyleEditText inputField;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView submitLabel;

  /**
   * Starts as null; a subclass's setViewModel is the declared way to assign it.
   */
  @Bindable
  public EditPickupViewModel mViewModel;

  public TagEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout leftContainer, FrameLayout rightContainer,
      CheckedTextView checkOne, CheckedTextView checkTwo, CheckedTextView checkThree,
      CheckedTextView checkFour, CheckedTextView checkFive, CheckedTextView checkSix,
      CheckedTextView checkSeven, MobileStyleEditText inputField, FrameLayout tagContainer,
      FlexboxLayout flexTags, ScrollView scrollContainer, TextView submitLabel) {
    // _localFieldCount is passed through unchanged. The view arguments are stored positionally, so
    // a caller that swaps two CheckedTextViews swaps the fields too.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.checkFive = checkFive;
    this.checkSix = checkSix;
    this.checkSeven = checkSeven;
    this.inputField = inputField;
    this.tagContainer = tagContainer;
    this.flexTags = flexTags;
    this.scrollContainer = scrollContainer;
    this.submitLabel = submitLabel;
  }

  /**
   * The parameter is nullable, so an implementation must handle a null model.
   */
  public abstract void setViewModel(@Nullable EditPickupViewModel viewModel);
}
