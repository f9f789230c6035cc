/*
 * Gives typed access to a verification-code form with a toolbar, two divider views, phone and code
 * inputs each with a clear icon, and send-code and submit texts. Two independent bindable
 * variables, an EmailModifyViewModel and a GTVerifier, are supplied through separate setters that
 * a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.verify.EmailModifyViewModel;

import com.mibevo.mall.utils.GTVerifier;
import com.mibevo.mall.widget.NToolbar;

public abstract class VerifyCodeBinding extends ViewDataBinding {

  /**
   * Several arguments share a type (two Views, two EditTexts, two ImageViews and two TextViews),
   * so each pair must be passed in this order to reach the right field.
   */
  public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, View topDivider, View bottomDivider, EditText phoneInput, EditText codeInput, ImageView clearPhone, ImageView clearCode, TextView sendCodeText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.clearPhone = clearPhone;
    this.clearCode = clearCode;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
  }

  /**
   * Both variables start null and are set independently.
   */
  @Bindable
  public EmailModifyViewModel presenter;
  @Bindable
  public GTVerifier verifier;
  @NonNull
  public final NToolbar toolbar;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final EditText codeInput;
  @NonNull
  public final ImageView clearPhone;
  @NonNull
  public final ImageView clearCode;
  @NonNull
  public final TextView sendCodeText;
  @NonNull
  public final TextView submitText;

  public abstract void setVerifier(@Nullable GTVerifier verifier);

  public abstract void setPresenter(@Nullable EmailModifyViewModel presenter);
}
