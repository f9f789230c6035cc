/*
 * Exposes a toolbar, its containers, three text inputs and a submit text as final fields of an
 * abstract ViewDataBinding, with a bindable AddPromoterViewModel. A concrete subclass passes the
 * seven views in and implements setViewModel, and callers reach each input directly through its
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promoter.AddPromoterViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarEditFormBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView submitText;

  @Bindable
  public AddPromoterViewModel mViewModel;

  /**
   * Arguments are positional and land in the same-named fields once ViewDataBinding is
   * initialised.
   */
  public ToolbarEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, LinearLayout container, FrameLayout frameLayout, EditText nameInput,
      EditText codeInput, EditText passwordInput, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.frameLayout = frameLayout;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.submitText = submitText;
  }

  /**
   * Abstract; the concrete subclass applies the model, and null is allowed.
   */
  public abstract void setViewModel(@Nullable AddPromoterViewModel viewModel);
}
