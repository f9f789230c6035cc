/*
 * Holds typed references to the toolbar, dividers, inputs, lists, icons, texts, tab layout and
 * pager of one form layout. It also holds a bindable GoodsModifyPriceViewModel slot; a concrete
 * subclass receives the views through the constructor and decides how setFormViewModel reaches
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

import goods.price.GoodsModifyPriceViewModel;

public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * The EditText references are only held here; this class neither reads nor writes their text.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Each RecyclerView is independent and shows nothing until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final RecyclerView sixthList;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * The tab layout and pager are separate references, and nothing here connects them.
   */
  @NonNull
  public final ViewPager pager;

  @Bindable
  public GoodsModifyPriceViewModel mFormViewModel;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass each
   * view in its parameter position or the types will not match. _localFieldCount sizes the base
   * class's table of observable listener slots.
   */
  public FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, View headerDivider, ConstraintLayout rootLayout,
      View dividerTop, View dividerMiddle, View dividerBottom,
      View dividerEnd, EditText nameInput, EditText codeInput, EditText remarkInput,
      FrameLayout contentFrame, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
      RecyclerView sixthList, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      LinearLayout actionRow, ScrollView scrollView, KDTabLayout tabLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      TextView ninthText, TextView tenthText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerDivider = headerDivider;
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.remarkInput = remarkInput;
    this.contentFrame = contentFrame;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.sixthList = sixthList;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.actionRow = actionRow;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.pager = pager;
  }

  /**
   * The concrete binding stores the model and decides which views it refreshes; a null model is
   * accepted.
   */
  public abstract void setFormViewModel(@Nullable GoodsModifyPriceViewModel formViewModel);
}
